/*
 * Builds the parts of a conversion screen from job and progress data: a modal dialog, a result
 * card, a byte-progress block, a stage list, status labels, a step indicator and a stop warning.
 * showConvertDialog reads the current job from its state and passes it, with both callbacks, to
 * the dialog content. showConvertStatusCard draws showConvertHeader above showStageList and
 * optional notes, and showStepIndicator looks up the item's stage in the shared stages list. Every
 * show method runs the same sequence on $composer: W with a fixed key, a $dirty flag word passed
 * to N, then either drawing or Q. Last, when r() returns a scope, it stores an object holding the
 * same arguments in that scope.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.ralsafen.ntfsforge.R;

import java.util.List;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly; callers use the
 * static show methods and the two shared constants.
 */
public abstract class ConvertUi {

   /**
    * Built once in the static block from CompositionLocals.DefaultTextStyle with c41.p(52) and
    * c41.p(56). showStageProgress uses it only for the percentage text.
    */
   public static final wn2 labelStyle;
   /**
    * The fixed order of the seven conversion stages. showStepIndicator turns a stage into its
    * position here with indexOf, so reordering these entries changes every displayed step index.
    */
   public static final List stages;


   static {
      // The array position of each stage is its step position. verifyFormat and flush are only
      // held in locals before they go into slots 5 and 6.
      ConvertStage[] stageArray = new ConvertStage[7];
      ConvertStage verifyFormat = ConvertStage.VERIFY_FORMAT;
      ConvertStage flush = ConvertStage.FLUSH;
      stageArray[0] = ConvertStage.LAYOUT;
      stageArray[1] = ConvertStage.WRITE_MBR;
      stageArray[2] = ConvertStage.VERIFY_MBR;
      stageArray[3] = ConvertStage.SCRUB_RESERVED;
      stageArray[4] = ConvertStage.FORMAT;
      stageArray[5] = verifyFormat;
      stageArray[6] = flush;
      // The list is built only after all seven slots are filled, so no slot is null when bt.f0
      // receives the array.
      stages = bt.f0(stageArray);
      labelStyle = wn2.a(CompositionLocals.DefaultTextStyle, 0L, c41.p(52), null, null, c41.u(-0.02F, 8589934592L), c41.p(56), null, 16646013);
   }

   /**
    * Draws the given stages inside a content card with 16 horizontal and 4 vertical padding.
    * CardContentLambda receives the colors, the list and the target mode; the card gets the result
    * of f21.H for that lambda.
    */
   public static final void showStageList(List stages, ConvertMode target, js0 $composer, int $changed) {
      $composer.W(-1961747959);
      // stages adds 4 or 2 and the target ordinal adds 32 or 16, each chosen by the composer call.
      // For example, with both calls false and $changed 0, $dirty is 2|16 = 18.
      int $dirty = ($composer.f(stages) ? 4 : 2) | $changed | ($composer.d(target.ordinal()) ? 32 : 16);
      // The mask 0x13 keeps bits 1, 2 and 16. With $dirty 18 the comparison is false, so N gets
      // false as its second argument. If f(stages) returns true, 4 replaces 2, the masked value is
      // 16, and the comparison becomes true.
      if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
         SpeedListState colors = (SpeedListState) $composer.j(CompositionLocals.LocalSpeedState);
         Components.ContentCard(null, null, new PaddingValues(16.0F, 4.0F, 16.0F, 4.0F), 0.0F,
                 f21.H(-1574318974, new ScreenLambda(colors, stages, target, 4), $composer), $composer, 28032, 3);
      } else {
         // When N returns false, no card is built in this call and only Q runs.
         $composer.Q();
      }

      // r() may return null, and then nothing is stored. Otherwise the stored ComposeLambda keeps
      // $changed, the key 7, stages and target.
      k32 scope = $composer.r();
      if (scope != null) {
         scope.d = new ComposeLambda($changed, 7, stages, target);
      }

   }

   /**
    * Shows the modal sheet for the conversion job held in state, passing onClose and onStop to the
    * content and deriving the dismiss action from onStop.
    */
   public static final void showConvertDialog(ConvertStatus state, zq0 onClose, zq0 onStop, js0 $composer, int $changed) {
      // getClass makes a null onClose or onStop fail with NullPointerException before the composer
      // is touched.
      onClose.getClass();
      onStop.getClass();
      $composer.W(-137107148);
      int $dirty;
      // The composer is asked about state only when bits 6 of $changed are clear. Bit 8 then
      // chooses between h(state) and f(state); otherwise the caller's bits are kept unchanged.
      if (($changed & 6) == 0) {
         $dirty = ((($changed & 8) == 0 ? $composer.f(state) : $composer.h(state)) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // onClose takes the 0x30 slot and onStop the 0x180 slot, and each is queried only when the
      // caller has not already set that slot.
      if (($changed & 0x30) == 0) {
         $dirty |= $composer.h(onClose) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= $composer.h(onStop) ? 256 : 128;
      }

      // 0x93 keeps bits 1, 2, 16 and 128, and 146 is 2|16|128. The comparison is false only when
      // state, onClose and onStop all came back as the low value and bit 1 is clear.
      if ($composer.N($dirty & 1, ($dirty & 0x93) != 146)) {
         SpeedListState colors = (SpeedListState) $composer.j(CompositionLocals.LocalSpeedState);
         // The job may be null. Later code treats null as "no job": convertedOk stays null and the
         // sheet receives false.
         ConvertOutcome job = StateHelpers.currentJob(state);
         ju0 settings = (ju0) $composer.j(rw.l);
         ConvertJobState verdict;
         Boolean convertedOk;
         // convertedOk has three values. It is null when there is no job or no verdict, true only
         // for CONVERTED, and false for any other verdict.
         if (job != null && (verdict = job.verdict) != null) {
            convertedOk = verdict == ConvertJobState.CONVERTED;
         } else {
            convertedOk = null;
         }

         // Both checks are joined with a non-short-circuit OR, so f and h are always both called.
         // The effect is rebuilt when either reports true or when the stored slot still holds
         // cw.a.
         boolean effectChanged = $composer.f(convertedOk) | $composer.h(settings);
         Object effect = $composer.K();
         ck empty = cw.a;
         if (effectChanged || effect == empty) {
            effect = new ConvertEffect(convertedOk, settings, null);
            $composer.f0(effect);
         }

         // convertedOk goes to launchEffect as well as into ConvertEffect, so the same tri-state
         // value is used both to build the effect and in the call that launches it.
         StateHelpers.launchEffect((or0) effect, $composer, convertedOk);
         // True when the onStop slot of $dirty equals exactly 256, or when h(job) is true. In
         // either case a new ActionLambda is built that captures the current job and onStop.
         boolean dismissChanged = ($dirty & 0x380) == 256 | $composer.h(job);
         Object onDismiss = $composer.K();
         if (dismissChanged || onDismiss == empty) {
            onDismiss = new ActionLambda(17, job, onStop);
            $composer.f0(onDismiss);
         }

         // The second argument is true exactly when a job exists. ConvertDialogContent receives
         // colors, the job (possibly null), onStop, state and onClose.
         Dialogs.ModalSheet((zq0) onDismiss, job != null, false,
                 f21.H(1337850241, new ConvertDialogContent(colors, job, onStop, state, onClose), $composer), $composer, 3456, 0);
      } else {
         $composer.Q();
      }

      k32 scope = $composer.r();
      if (scope != null) {
         scope.d = new ConvertDialogRestart(state, onClose, onStop, $changed);
      }

   }

   /**
    * Unlike the other show methods, this one takes $changed before $composer.
    */
   public static final void showLoadingIndicator(int $changed, js0 $composer) {
      $composer.W(-2075331045);
      // There are no arguments to track, so N's second argument is simply whether $changed is
      // non-zero.
      if ($composer.N($changed & 1, $changed != 0)) {
         SpeedListState colors = (SpeedListState) $composer.j(CompositionLocals.LocalSpeedState);
         long contentColor = colors.iconColor;
         // The card's content color is the theme's iconColor wrapped in gt, with 12 by 10 padding.
         // ColorContentLambda draws the inside.
         Components.ContentCard(null, new gt(contentColor), new PaddingValues(12.0F, 10.0F, 12.0F, 10.0F), 0.0F,
                 f21.H(1138769538, new ColorContentLambda(colors, 0), $composer), $composer, 28032, 1);
      } else {
         $composer.Q();
      }

      k32 scope = $composer.r();
      if (scope != null) {
         scope.d = new IntKeyedSupplierB($changed, 14);
      }

   }

   /**
    * Shows the finished job: a scrolling column with the header, the stage checks and any notes,
    * and below it a banner whose action is onAction. job is dereferenced at once, so it must not
    * be null.
    */
   public static final void showConvertStatusCard(ConvertOutcome job, zq0 onAction, js0 $composer, int $changed) {
      $composer.W(-1022390789);
      int $dirty = $changed | ($composer.f(job) ? 4 : 2) | ($composer.h(onAction) ? 32 : 16);
      if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
         SpeedListState colors = (SpeedListState) $composer.j(CompositionLocals.LocalSpeedState);
         ConvertJobState verdict = job.verdict;
         List checks = job.checks;
         int ordinal = verdict.ordinal();
         // Accent by verdict ordinal: 0, the one that gets the done title in showConvertHeader,
         // uses successColor; 3, the not-started title, uses accentColor; every other ordinal uses
         // warningColor.
         long accent = ordinal != 0 ? ordinal != 3 ? colors.warningColor : colors.accentColor : colors.successColor;
         ul0 fillWidth = je2.c;
         ef spacing = new ef(20.0F, new ArrangementLambda(4));
         ij start = lt0.t;
         // Outer column with 20 spacing between children, start alignment, and the fill-width
         // modifier je2.c.
         zt columnPolicy = xt.a(spacing, start, $composer, 6);
         int keyHash = Long.hashCode($composer.T);
         PersistentCompositionLocalMap locals = $composer.l();
         uf1 modifier = bt.h0($composer, fillWidth);
         wv.c.getClass();
         $composer.Y();
         boolean inserting = $composer.S;
         SupplierLambda constructor = k51.U;
         // $composer.S chooses between k with the shared constructor and i0. The same choice is
         // repeated for the inner column, reusing constructor.
         if (inserting) {
            $composer.k(constructor);
         } else {
            $composer.i0();
         }

         IntKeyedSupplierB setPolicy = s62.n;
         // The four setters taken from s62 are applied in order: policy, locals, hash, then
         // modifier, with qc2.y between hash and modifier. The same setter values are reused for
         // the inner column.
         qc2.D(setPolicy, $composer, columnPolicy);
         IntKeyedSupplierB setLocals = s62.m;
         qc2.D(setLocals, $composer, locals);
         Integer hash = keyHash;
         IntKeyedSupplierB setHash = s62.o;
         qc2.D(setHash, $composer, hash);
         qc2.y($composer);
         IntKeyedSupplierB setModifier = s62.l;
         qc2.D(setModifier, $composer, modifier);
         // Inner column takes the remaining height and scrolls.
         uf1 scrollModifier = f21.Q(new a61(1.0F, true), f21.I($composer));
         // The inner column reads its own T hash and locals rather than reusing the outer ones.
         // Its hash goes through sl0.t instead of the qc2.D and qc2.y pair.
         zt innerPolicy = xt.a(new ef(20.0F, new ArrangementLambda(4)), start, $composer, 6);
         int innerHash = Long.hashCode($composer.T);
         PersistentCompositionLocalMap innerLocals = $composer.l();
         uf1 innerModifier = bt.h0($composer, scrollModifier);
         $composer.Y();
         if ($composer.S) {
            $composer.k(constructor);
         } else {
            $composer.i0();
         }

         qc2.D(setPolicy, $composer, innerPolicy);
         qc2.D(setLocals, $composer, innerLocals);
         sl0.t(innerHash, $composer, setHash, $composer);
         qc2.D(setModifier, $composer, innerModifier);
         // Only the job bits of $dirty (0xe = 2|4|8) are passed on, because the accent color is
         // computed here rather than coming from a parameter.
         showConvertHeader(job, accent, $composer, $dirty & 0xe);
         // Each branch opens a group with V under its own key, and the single p(false) after the
         // if closes whichever group was opened.
         if (!checks.isEmpty()) {
            $composer.V(406561721);
            // Passing 0 as $changed makes showStageList query both of its arguments itself.
            showStageList(checks, job.target, $composer, 0);
         } else {
            $composer.V(-281448173);
         }

         $composer.p(false);
         // Notes appear only when the list is non-empty and the job is not write-protected. at.N0
         // combines them, with "\n" as the separator argument.
         if (!job.notes.isEmpty() && !job.writeProtected) {
            $composer.V(-281351267);
            String notes = at.N0(job.notes, "\n", null, null, null, 62);
            uf1 notesModifier = fd1.X(rf1.a, 4.0F, 0.0F, 2);
            wn2 bodyStyle = ((gr2) $composer.j(ir2.a)).l;
            cn2.b(notes, notesModifier, colors.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 48, 0, 131064);
            $composer.p(false);
         } else {
            $composer.V(-281100973);
            $composer.p(false);
         }

         // The two p(true) calls close the inner column and then the outer one. This keeps the
         // banner outside the scrolling area.
         $composer.p(true);
         // The banner text is convert_done, and $dirty & 0x70 passes on only onAction's flag bits.
         Components.ErrorBanner(bd1.z(R.string.convert_done, $composer), onAction, null, null, false, $composer, $dirty & 0x70, 28);
         $composer.p(true);
      } else {
         $composer.Q();
      }

      k32 scope = $composer.r();
      if (scope != null) {
         scope.d = new ComposeLambda(job, onAction, $changed, 9);
      }

   }

   /**
    * Shows the running item: mode title and description, a percent and byte count when progress
    * exists, a progress bar, and the current stage label. item.mode is read before W, so a null
    * item fails before the composer is touched.
    */
   public static final void showStageProgress(ConvertItem item, js0 $composer, int $changed) {
      ConvertMode mode = item.mode;
      $composer.W(2073106422);
      int $dirty = $changed | ($composer.h(item) ? 4 : 2);
      // Only one argument is tracked here, so the mask is 3 and the comparison value is 2.
      if ($composer.N($dirty & 1, ($dirty & 3) != 2)) {
         SpeedListState colors = (SpeedListState) $composer.j(CompositionLocals.LocalSpeedState);
         String title = bd1.z(ConvertTexts.textsFor(mode).titleRes, $composer);
         wn2 headlineStyle = CompositionLocals.HeadlineTextStyle;
         cn2.b(title, null, colors.titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, $composer, 0, 0, 131066);
         Labels.Subtitle(bd1.z(ConvertTexts.textsFor(mode).descriptionRes, $composer), null, $composer, 0, 2);
         ByteProgress progress = item.progress;
         // Fraction written, only known when the total size is positive.
         Float fraction;
         if (progress != null) {
            Number total = progress.totalBytes;
            if (total != null) {
               // A zero or negative total is treated like a missing one, so no division happens
               // and the bar stays indeterminate.
               if (total.longValue() <= 0L) {
                  total = null;
               }

               if (total != null) {
                  long totalValue = total.longValue();
                  // Example: 300 bytes done of 1200 gives 0.25. The quotient is passed to l21.h
                  // with bounds 0.0 and 1.0 before it is narrowed to float.
                  fraction = (float) l21.h((double) progress.bytesDone / totalValue, 0.0, 1.0);
               } else {
                  fraction = null;
               }
            } else {
               fraction = null;
            }
         } else {
            fraction = null;
         }

         // The percent and byte row depends on progress being present, not on fraction, so a
         // progress without a usable total still shows a byte count.
         if (progress != null) {
            $composer.V(-1715943757);
            c72 rowPolicy = b72.a(new ef(10.0F, new ArrangementLambda(4)), lt0.s, $composer, 54);
            int keyHash = Long.hashCode($composer.T);
            PersistentCompositionLocalMap locals = $composer.l();
            rf1 modifierCompanion = rf1.a;
            uf1 modifier = bt.h0($composer, modifierCompanion);
            wv.c.getClass();
            $composer.Y();
            if ($composer.S) {
               $composer.k(k51.U);
            } else {
               $composer.i0();
            }

            qc2.D(s62.n, $composer, rowPolicy);
            qc2.D(s62.m, $composer, locals);
            Integer hash = keyHash;
            qc2.D(s62.o, $composer, hash);
            qc2.y($composer);
            qc2.D(s62.l, $composer, modifier);
            if (fraction != null) {
               $composer.V(27309693);
               // The cast truncates. For example, 0.25 shows "25%", and 0.999 shows "99%" rather
               // than "100%".
               cn2.b((int) (fraction * 100.0F) + "%", null, colors.primaryTextColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                       ConvertUi.labelStyle, $composer, 0, 12582912, 131066);
               $composer.p(false);
            } else {
               $composer.V(27398539);
               $composer.p(false);
            }

            Context context = (Context) $composer.j(o5.b);
            // formatFileSize turns the raw byte counts into human-readable sizes for the device's
            // context.
            String doneText = Formatter.formatFileSize(context, progress.bytesDone);
            Number totalSize = progress.totalBytes;
            String totalText;
            // This checks only for null. A total of zero still yields the "done of total" text
            // even though fraction is null.
            if (totalSize != null) {
               totalText = Formatter.formatFileSize(context, totalSize.longValue());
            } else {
               totalText = null;
            }

            String ofText;
            if (totalText == null) {
               $composer.V(27652335);
               $composer.p(false);
               ofText = null;
            } else {
               $composer.V(27652336);
               doneText.getClass();
               ofText = bd1.A(R.string.convert_bytes_of, new Object[]{doneText, totalText}, $composer);
               $composer.p(false);
            }

            // With no total, the text falls back to the formatted done size alone.
            if (ofText != null) {
               doneText = ofText;
            }

            doneText.getClass();
            cn2.b(doneText, fd1.Z(modifierCompanion, 0.0F, 0.0F, 0.0F, 8.0F, 7), colors.textColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                    headlineStyle, $composer, 48, 0, 131064);
            $composer.p(true);
            $composer.p(false);
         } else {
            $composer.V(-1715243188);
            $composer.p(false);
         }

         long trackColor = colors.trackColor;
         // With a known fraction, the determinate bar reads its value from a supplier that is
         // rebuilt whenever f(fraction) is true. Without one, i22.b draws a bar with no value.
         if (fraction != null) {
            $composer.V(-1715181095);
            boolean fractionChanged = $composer.f(fraction);
            Object progressSupplier = $composer.K();
            ck empty = cw.a;
            if (fractionChanged || progressSupplier == empty) {
               progressSupplier = new ValueSupplierLambda(11, fraction);
               $composer.f0(progressSupplier);
            }

            zq0 progressValue = (zq0) progressSupplier;
            uf1 barModifier = je2.b(je2.a, 8.0F);
            long barColor = colors.accentColor;
            Object stopIndicator = $composer.K();
            // This lambda is built only while the slot still holds cw.a, so it is created once and
            // then reused.
            if (stopIndicator == empty) {
               stopIndicator = new SimpleLambda(27);
               $composer.f0(stopIndicator);
            }

            i22.a(progressValue, barModifier, barColor, trackColor, 0, 0.0F, (kr0) stopIndicator, $composer, 1769520);
            $composer.p(false);
         } else {
            $composer.V(-1714904606);
            i22.b(je2.b(je2.a, 8.0F), colors.accentColor, trackColor, 0, 0.0F, $composer, 24582, 8);
            $composer.p(false);
         }

         ConvertStage stage = item.stage;
         String stageText;
         if (stage == null) {
            $composer.V(-1714675610);
            $composer.p(false);
            stageText = null;
         } else {
            $composer.V(-1714675609);
            stageText = bd1.z(ConvertTexts.stageLabel(stage), $composer);
            $composer.p(false);
         }

         // A null stage, or a null label, falls back to the stage_starting text.
         if (stageText == null) {
            $composer.V(-609500131);
            stageText = bd1.z(R.string.stage_starting, $composer);
         } else {
            $composer.V(-609501867);
         }

         $composer.p(false);
         wn2 stageStyle = ((gr2) $composer.j(ir2.a)).k;
         cn2.b(stageText, null, colors.secondaryTextColor, 0L, 0L, null, 0L, 0, false, 0, 0, stageStyle, $composer, 0, 0, 131066);
      } else {
         $composer.Q();
      }

      k32 scope = $composer.r();
      if (scope != null) {
         scope.d = new IntRestartLambda($changed, 9, item);
      }

   }

   /**
    * Draws one row: a 16-unit marker box followed by text. The marker is a check when completed, a
    * haloed dot when active, and an outlined small circle otherwise.
    */
   public static final void showStatusLabel(String text, boolean completed, boolean active, js0 $composer, int $changed) {
      $composer.W(-1534124467);
      int $dirty = $changed | ($composer.f(text) ? 4 : 2) | ($composer.g(completed) ? 32 : 16) | ($composer.g(active) ? 256 : 128);
      if ($composer.N($dirty & 1, ($dirty & 0x93) != 146)) {
         SpeedListState colors = (SpeedListState) $composer.j(CompositionLocals.LocalSpeedState);
         rf1 modifierCompanion = rf1.a;
         // The row is 30 units high with 12 spacing. The box uses lt0.l alignment.
         uf1 rowModifier = je2.c(modifierCompanion, 30.0F, Float.NaN);
         c72 rowPolicy = b72.a(new ef(12.0F, new ArrangementLambda(4)), lt0.r, $composer, 54);
         int keyHash = Long.hashCode($composer.T);
         PersistentCompositionLocalMap locals = $composer.l();
         uf1 modifier = bt.h0($composer, rowModifier);
         wv.c.getClass();
         $composer.Y();
         boolean inserting = $composer.S;
         SupplierLambda constructor = k51.U;
         if (inserting) {
            $composer.k(constructor);
         } else {
            $composer.i0();
         }

         IntKeyedSupplierB setPolicy = s62.n;
         qc2.D(setPolicy, $composer, rowPolicy);
         IntKeyedSupplierB setLocals = s62.m;
         qc2.D(setLocals, $composer, locals);
         Integer hash = keyHash;
         IntKeyedSupplierB setHash = s62.o;
         qc2.D(setHash, $composer, hash);
         qc2.y($composer);
         IntKeyedSupplierB setModifier = s62.l;
         qc2.D(setModifier, $composer, modifier);
         uf1 boxModifier = je2.f(modifierCompanion, 16.0F);
         td1 boxPolicy = zm.d(lt0.l, false);
         int boxHash = Long.hashCode($composer.T);
         PersistentCompositionLocalMap boxLocals = $composer.l();
         uf1 boxMaterialized = bt.h0($composer, boxModifier);
         $composer.Y();
         if ($composer.S) {
            $composer.k(constructor);
         } else {
            $composer.i0();
         }

         qc2.D(setPolicy, $composer, boxPolicy);
         qc2.D(setLocals, $composer, boxLocals);
         sl0.t(boxHash, $composer, setHash, $composer);
         qc2.D(setModifier, $composer, boxMaterialized);
         // completed takes priority over active for the icon, but the text color below checks
         // active first. An item that is both shows a check with primaryTextColor text.
         if (completed) {
            $composer.V(427820415);
            ky0 checkIcon = ln.v;
            long successColor = colors.successColor;
            gy0.a(checkIcon, null, je2.f(modifierCompanion, 16.0F), successColor, $composer, 432, 0);
            $composer.p(false);
         } else if (active) {
            $composer.V(567993378);
            uf1 dotModifier = je2.f(modifierCompanion, 16.0F);
            // The halo is accentColor at 0.2 alpha on the full 16-unit circle. The inner dot is
            // padded by 4 and drawn in full accentColor.
            long haloColor = gt.b(0.2F, colors.accentColor);
            w62 circle = x62.a;
            zm.a(j53.n(fd1.V(j53.n(dotModifier, haloColor, circle), 4.0F), colors.accentColor, circle), $composer, 0);
            $composer.p(false);
         } else {
            $composer.V(568002523);
            // Inactive, incomplete rows get an 8-unit circle with a 1.5 border in outlineColor.
            zm.a(bt.P(je2.f(modifierCompanion, 8.0F), 1.5F, colors.outlineColor, x62.a), $composer, 0);
            $composer.p(false);
         }

         $composer.p(true);
         wn2 textStyle;
         // Active rows use typography style i; all others use style k.
         if (active) {
            $composer.V(-1090059333);
            textStyle = ((gr2) $composer.j(ir2.a)).i;
         } else {
            $composer.V(-1090058021);
            textStyle = ((gr2) $composer.j(ir2.a)).k;
         }

         $composer.p(false);
         cn2.b(text, null, active ? colors.primaryTextColor : completed ? colors.textColor : colors.labelColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                 textStyle, $composer, $dirty & 0xe, 0, 131066);
         $composer.p(true);
      } else {
         $composer.Q();
      }

      k32 scope = $composer.r();
      if (scope != null) {
         scope.d = new StatusLabelScope(text, completed, active, $changed);
      }

   }

   /**
    * Draws the step indicator card for an item. StepIndicatorContent receives the colors, item,
    * showModal and the item's index in stages.
    */
   public static final void showStepIndicator(ConvertItem item, zq0 showModal, uf1 modifier, js0 $composer, int $changed) {
      $composer.W(-842001305);
      // 0x180 is always ORed in, so the modifier slot never triggers a composer query.
      int $dirty = ($composer.h(item) ? 4 : 2) | $changed | ($composer.h(showModal) ? 32 : 16) | 0x180;
      if ($composer.N($dirty & 1, ($dirty & 0x93) != 146)) {
         SpeedListState colors = (SpeedListState) $composer.j(CompositionLocals.LocalSpeedState);
         ConvertStage stage = item.stage;
         // stageIndex is -1 when the item has no stage or the stage is not one of the seven in
         // stages.
         int stageIndex = stage != null ? ConvertUi.stages.indexOf(stage) : -1;
         PaddingValues padding = new PaddingValues(18.0F, 16.0F, 18.0F, 16.0F);
         fv content = f21.H(-1988470834, new StepIndicatorContent(colors, item, showModal, stageIndex), $composer);
         rf1 modifierCompanion = rf1.a;
         // The card is given rf1.a rather than the modifier argument, with 18 by 16 padding and
         // 4.0 as the fourth argument.
         Components.ContentCard(modifierCompanion, null, padding, 4.0F, content, $composer, 28038, 2);
         // When the card is drawn, modifier holds rf1.a afterwards, and that value is what
         // StepIndicatorRestart stores.
         modifier = modifierCompanion;
      } else {
         $composer.Q();
      }

      k32 scope = $composer.r();
      if (scope != null) {
         scope.d = new StepIndicatorRestart(item, showModal, modifier, $changed);
      }

   }

   /**
    * Shows the stop warning text and a button that calls stop. title is not displayed; it is used
    * only in inputs and in the restart object.
    */
   public static final void showStopWarningDialog(String title, zq0 stop, js0 $composer, int $changed) {
      $composer.W(343631291);
      int $dirty = $changed | ($composer.f(title) ? 4 : 2) | ($composer.h(stop) ? 32 : 16);
      if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
         SpeedListState colors = (SpeedListState) $composer.j(CompositionLocals.LocalSpeedState);
         // title is the only entry in inputs passed to x31.z, together with the SupplierLambda(13)
         // initializer, which is built once.
         Object[] inputs = {title};
         Object init = $composer.K();
         ck empty = cw.a;
         if (init == empty) {
            init = new SupplierLambda(13);
            $composer.f0(init);
         }

         mi1 confirmReady = (mi1) x31.z(inputs, (zq0) init, $composer, 48);
         zt columnPolicy = xt.a(new ef(8.0F, new ArrangementLambda(4)), lt0.t, $composer, 6);
         int keyHash = Long.hashCode($composer.T);
         PersistentCompositionLocalMap locals = $composer.l();
         uf1 modifier = bt.h0($composer, rf1.a);
         wv.c.getClass();
         $composer.Y();
         if ($composer.S) {
            $composer.k(k51.U);
         } else {
            $composer.i0();
         }

         qc2.D(s62.n, $composer, columnPolicy);
         qc2.D(s62.m, $composer, locals);
         Integer hash = keyHash;
         qc2.D(s62.o, $composer, hash);
         qc2.y($composer);
         qc2.D(s62.l, $composer, modifier);
         String warning = bd1.z(R.string.convert_stop_warning, $composer);
         wn2 bodyStyle = ((gr2) $composer.j(ir2.a)).l;
         cn2.b(warning, null, colors.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131066);
         // The button is enabled only while confirmReady is false. The border alpha is 0.25 while
         // it is true and 0.5 otherwise, both applied to scrimColor.
         boolean enabled = !(Boolean) confirmReady.getValue();
         w62 shape = ((jd2) $composer.j(kd2.a)).b;
         long outline = colors.scrimColor;
         lm border = a23.c(1.0F, gt.b(((Boolean) confirmReady.getValue()).booleanValue() ? 0.25F : 0.5F, outline));
         PaddingValues contentPadding = ButtonDefaults.a;
         ButtonColors buttonColors = ButtonDefaults.c(0L, colors.borderColor, $composer, 13);
         uf1 buttonModifier = je2.c(je2.a, 44.0F, Float.NaN);
         // The click handler is rebuilt when f(confirmReady) is true or the stop slot equals 32.
         // StopWarningAction captures stop and confirmReady.
         boolean clickChanged = $composer.f(confirmReady) | ($dirty & 0x70) == 32;
         Object onClick = $composer.K();
         if (clickChanged || onClick == empty) {
            onClick = new StopWarningAction(stop, confirmReady, 0);
            $composer.f0(onClick);
         }

         // The button is 44 units high and uses ButtonDefaults.a padding and borderColor colors. Its content
         // comes from StateContentLambda reading confirmReady.
         fd1.c((zq0) onClick, buttonModifier, enabled, shape, buttonColors, border, null,
                 f21.H(1018588371, new StateContentLambda(2, confirmReady), $composer), $composer, 805306416, 416);
         $composer.p(true);
      } else {
         $composer.Q();
      }

      k32 scope = $composer.r();
      if (scope != null) {
         scope.d = new ComposeLambda(title, stop, $changed, 8);
      }

   }

   /** showStatusLabel under the name ConvertStepsList calls it (a step row: done, current). */
   public static final void stepItem(String label, boolean done, boolean current, js0 $composer, int $changed) {
      showStatusLabel(label, done, current, $composer, $changed);
   }

   /** showStopWarningDialog under the name ConvertStepsList calls it (the steps card's stop row). */
   public static final void actionRow(String title, zq0 stop, js0 $composer, int $changed) {
      showStopWarningDialog(title, stop, $composer, $changed);
   }

   /**
    * Draws the result header: a circular badge with an icon, a title and a result message chosen
    * by verdict, and optionally the stage where the job failed.
    */
   public static final void showConvertHeader(ConvertOutcome job, long iconColor, js0 $composer, int $changed) {
      $composer.W(-1326877205);
      int $dirty = $changed | ($composer.f(job) ? 4 : 2) | ($composer.e(iconColor) ? 32 : 16);
      if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
         SpeedListState colors = (SpeedListState) $composer.j(CompositionLocals.LocalSpeedState);
         // 24 units of top padding. The semantics lambda is built once and attached with true
         // through jb2.a.
         uf1 topPadding = fd1.Z(je2.a, 0.0F, 24.0F, 0.0F, 0.0F, 13);
         Object semantics = $composer.K();
         if (semantics == cw.a) {
            semantics = new SimpleLambda(28);
            $composer.f0(semantics);
         }

         uf1 columnModifier = jb2.a(topPadding, true, (kr0) semantics);
         ij centered = lt0.u;
         zt columnPolicy = xt.a(new ef(16.0F, new ArrangementLambda(4)), centered, $composer, 54);
         int keyHash = Long.hashCode($composer.T);
         PersistentCompositionLocalMap locals = $composer.l();
         uf1 modifier = bt.h0($composer, columnModifier);
         wv.c.getClass();
         $composer.Y();
         boolean inserting = $composer.S;
         SupplierLambda constructor = k51.U;
         if (inserting) {
            $composer.k(constructor);
         } else {
            $composer.i0();
         }

         IntKeyedSupplierB setPolicy = s62.n;
         qc2.D(setPolicy, $composer, columnPolicy);
         IntKeyedSupplierB setLocals = s62.m;
         qc2.D(setLocals, $composer, locals);
         Integer hash = keyHash;
         IntKeyedSupplierB setHash = s62.o;
         qc2.D(setHash, $composer, hash);
         qc2.y($composer);
         IntKeyedSupplierB setModifier = s62.l;
         qc2.D(setModifier, $composer, modifier);
         rf1 modifierCompanion = rf1.a;
         // The badge is an 88-unit circle filled with iconColor at 0.08 alpha and bordered 1.0
         // wide with iconColor at 0.45 alpha.
         uf1 badgeSize = je2.f(modifierCompanion, 88.0F);
         long badgeFill = gt.b(0.08F, iconColor);
         w62 circle = x62.a;
         uf1 badgeModifier = bt.P(j53.n(badgeSize, badgeFill, circle), 1.0F, gt.b(0.45F, iconColor), circle);
         td1 boxPolicy = zm.d(lt0.l, false);
         int boxHash = Long.hashCode($composer.T);
         PersistentCompositionLocalMap boxLocals = $composer.l();
         uf1 boxMaterialized = bt.h0($composer, badgeModifier);
         $composer.Y();
         if ($composer.S) {
            $composer.k(constructor);
         } else {
            $composer.i0();
         }

         qc2.D(setPolicy, $composer, boxPolicy);
         qc2.D(setLocals, $composer, boxLocals);
         sl0.t(boxHash, $composer, setHash, $composer);
         qc2.D(setModifier, $composer, boxMaterialized);
         ConvertJobState verdict = job.verdict;
         ConvertMode target = job.target;
         // The icon is ln.v for CONVERTED and ln.k for any other verdict. Shifting $dirty left by
         // 6 moves iconColor's 0x70 bits to 0x1c00; for example 32 becomes 2048.
         gy0.a(verdict == ConvertJobState.CONVERTED ? ln.v : ln.k, null, je2.f(modifierCompanion, 40.0F), iconColor, $composer,
                 $dirty << 6 & 0x1c00 | 0x1b0, 0);
         $composer.p(true);
         verdict.getClass();
         target.getClass();
         // Title by ordinal: 0 takes the target's doneTitleRes, 1 failed, 2 cancelled, 3 not
         // started, 4 interrupted. Any other ordinal returns early, which skips the remaining
         // groups and the restart registration.
         int ordinal = verdict.ordinal();
         int titleRes;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     if (ordinal != 4) {
                        ArrangementLambda.unmatchedBranch();
                        return;
                     }
                     titleRes = R.string.convert_title_interrupted;
                  } else {
                     titleRes = R.string.convert_title_not_started;
                  }
               } else {
                  titleRes = R.string.convert_title_cancelled;
               }
            } else {
               titleRes = R.string.convert_title_failed;
            }
         } else {
            titleRes = ConvertTexts.textsFor(target).doneTitleRes;
         }

         String title = bd1.z(titleRes, $composer);
         ProvidableCompositionLocal typography = ir2.a;
         wn2 titleStyle = ((gr2) $composer.j(typography)).f;
         cn2.b(title, null, colors.primaryTextColor, 0L, 0L, new ak2(3), 0L, 0, false, 0, 0, titleStyle, $composer, 0, 0, 130042);
         // The message follows the same ordinal mapping. Ordinals 0 and 1 use the target's done or
         // failed message, and 3 shows write_protected instead of not_started when
         // job.writeProtected is true.
         int resultOrdinal = verdict.ordinal();
         String result;
         if (resultOrdinal != 0) {
            if (resultOrdinal != 1) {
               if (resultOrdinal != 2) {
                  if (resultOrdinal != 3) {
                     if (resultOrdinal != 4) {
                        // This group is closed before the early return, so its V has a matching p.
                        $composer.V(456394769);
                        $composer.p(false);
                        ArrangementLambda.unmatchedBranch();
                        return;
                     }
                     $composer.V(456409988);
                     result = bd1.z(R.string.convert_result_interrupted, $composer);
                     $composer.p(false);
                  } else {
                     $composer.V(456404229);
                     if (job.writeProtected) {
                        $composer.V(456405032);
                        result = bd1.z(R.string.convert_result_write_protected, $composer);
                        $composer.p(false);
                     } else {
                        $composer.V(456407236);
                        result = bd1.z(R.string.convert_result_not_started, $composer);
                        $composer.p(false);
                     }
                     $composer.p(false);
                  }
               } else {
                  $composer.V(456401186);
                  result = bd1.z(R.string.convert_result_cancelled, $composer);
                  $composer.p(false);
               }
            } else {
               $composer.V(456398562);
               result = bd1.z(ConvertTexts.textsFor(target).failedMessageRes, $composer);
               $composer.p(false);
            }
         } else {
            $composer.V(456396096);
            result = bd1.z(ConvertTexts.textsFor(target).doneMessageRes, $composer);
            $composer.p(false);
         }

         wn2 resultStyle = ((gr2) $composer.j(typography)).j;
         cn2.b(result, null, colors.secondaryTextColor, 0L, 0L, new ak2(3), 0L, 0, false, 0, 0, resultStyle, $composer, 0, 0, 130042);
         // The "failed at" line appears only when failedStage is set. It uses borderColor and
         // typography style k.
         ConvertStage failedStage = job.failedStage;
         if (failedStage == null) {
            $composer.V(-1396733738);
            $composer.p(false);
         } else {
            $composer.V(-1396733737);
            String stageText = bd1.z(ConvertTexts.stageLabel(failedStage), $composer);
            stageText.getClass();
            // Drop a trailing ellipsis from the stage label.
            String failedAt = bd1.A(R.string.convert_failed_at,
                    new Object[]{ah2.d0(stageText, "\u2026") ? stageText.substring(0, stageText.length() - 1) : stageText}, $composer);
            wn2 smallStyle = ((gr2) $composer.j(typography)).k;
            cn2.b(failedAt, null, colors.borderColor, 0L, 0L, new ak2(3), 0L, 0, false, 0, 0, smallStyle, $composer, 0, 0, 130042);
            $composer.p(false);
         }

         // Closes the column opened with Y. The badge box was closed earlier by its own p(true).
         $composer.p(true);
      } else {
         $composer.Q();
      }

      k32 scope = $composer.r();
      if (scope != null) {
         // The stored ConvertHeaderRestart keeps job, iconColor and $changed.
         scope.d = new ConvertHeaderRestart(job, iconColor, $changed);
      }

   }

   /** showStageList under the name its restart block (ComposeLambda kind 7) calls. */
   public static final void optionList(List stages, ConvertMode target, js0 $composer, int $changed) {
      showStageList(stages, target, $composer, $changed);
   }

   /** showConvertStatusCard under the name its restart block (ComposeLambda kind 9) calls. */
   public static final void itemRow(ConvertOutcome job, zq0 onAction, js0 $composer, int $changed) {
      showConvertStatusCard(job, onAction, $composer, $changed);
   }
}
