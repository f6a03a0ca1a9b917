/*
 * Gathers unrelated static helpers whose only shared mutable state is a few lazily filled caches.
 * One group reads on-disk metadata. readVolumeHeader checks that a sector-aligned header copy
 * decodes to a boot sector. readExt4Superblock validates an ext superblock field by field before
 * handing it to ExtFileSystem, and both rely on the little-endian readers below. A second group
 * are composable drive-card functions: DriveDetailsContent, DriveHeader and DriveStatusChip call
 * DriveActionButton, DriveFilesSummary, DriveStatusSection and DriveInfoRow, each threading the
 * same composer and a changed bit mask, keeping values in composer slots and registering a restart
 * object at the end. The rest convert colors (CIE lightness, sRGB linearization), inspect
 * coroutine jobs and read a system property by reflection.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.format.Formatter;

import com.ralsafen.ntfsforge.R;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Abstract with only static members, so it is never instantiated; every helper is reached as
 * ResultUtils.name.
 */
public abstract class ResultUtils {
   /**
    * One shared zero-length array, so callers needing an empty ay[] reuse this instance instead of
    * allocating.
    */
   public static final ay[] EMPTY_ENTRIES = new ay[0];
   /**
    * The two CAM16 tables are inverses of each other: row 0 of XYZ_TO_CAM16RGB times column 0 of
    * CAM16RGB_TO_XYZ gives 0.7472 + 0.2520 + 0.0008 ≈ 1.000.
    */
   public static final float[][] XYZ_TO_CAM16RGB = new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
   public static final float[][] CAM16RGB_TO_XYZ = new float[][]{{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
   /**
    * Scaled so Y is 100, matching the 0..100 range of srgbChannelToLinear; labLightnessToArgb
    * multiplies its x, y and z by these three entries.
    */
   public static final float[] D65_WHITE_POINT = new float[]{95.047F, 100.0F, 108.883F};
   /**
    * Each row sums to the matching D65_WHITE_POINT entry divided by 100, e.g. 0.4123 + 0.3576 +
    * 0.1805 = 0.9505 and the middle row 0.2126 + 0.7152 + 0.0722 = 1.0, so linear white (100, 100,
    * 100) maps onto the white point.
    */
   public static final float[][] SRGB_TO_XYZ_MATRIX = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};
   public static final KeyedProviderA defaultSurfaceStyle;
   public static final float defaultScale = 1.0F;
   public static final Object lockObject;
   public static final y7 defaultPointerIcon;
   public static final y7 textPointerIcon;
   public static final y7 handPointerIcon = new y7(1002);
   public static final nt defaultScrimColor;
   public static final io2 emptyLongPool;
   public static final ql0 clientTelemetryChannel;
   public static final ql0 clientNotificationTelemetryChannel;
   public static final ql0 clientThrottlingTelemetryChannel;
   public static final ql0[] telemetryChannels;
   public static Context appContext;
   public static Boolean cachedFlagB;
   public static Boolean cachedFlagT;
   /**
    * Null means not yet queried, not false; hasCnFeatureAndAndroid11 fills it on first use.
    */
   public static Boolean hasCnFeature;
   public static Boolean cachedFlagV;
   public static Boolean cachedFlagW;

   static {
      IntKeyedSupplierA supplier = new IntKeyedSupplierA(17);
      defaultSurfaceStyle = new KeyedProviderA(-1198876944, false, supplier);
      lockObject = new Object();
      defaultPointerIcon = new y7(1000);
      new y7(1007);
      textPointerIcon = new y7(1008);
      defaultScrimColor = nt.Scrim;
      emptyLongPool = new io2(0, new long[0], new Object[0]);
      clientTelemetryChannel = new ql0("CLIENT_TELEMETRY", -1, 1L, true);
      clientNotificationTelemetryChannel = new ql0("CLIENT_NOTIFICATION_TELEMETRY", -1, 1L, true);
      clientThrottlingTelemetryChannel = new ql0("CLIENT_THROTTLING_TELEMETRY", -1, 1L, true);
      // Must stay after the three channel assignments, since the array initializer copies the
      // references as they are at this moment; placed earlier it would hold nulls.
      telemetryChannels = new ql0[]{clientTelemetryChannel, clientNotificationTelemetryChannel, clientThrottlingTelemetryChannel};
   }

   public static final uf1 applyTransformModifier(uf1 modifier, kr0 block) {
      return modifier.c(new KeyedNodeBinding(block));
   }

   /**
    * Unlike applyDragModifier, this passes block as the first constructor argument of z31 and
    * returns the node without chaining it onto an existing modifier; the drag variant puts block
    * second and chains with c.
    */
   public static final uf1 createPointerInputModifier(kr0 block) {
      return new z31(block, null);
   }

   /** The same for a one-argument function under its long type; the result fits any modifier alias. */
   @SuppressWarnings("unchecked")
   public static final <T extends uf1> T createPointerInputModifier(UnaryFunction block) {
      return (T) createPointerInputModifier(new kr0() {
         @Override
         public Object invoke(Object arg) {
            return block.invoke(arg);
         }
      });
   }

   public static final uf1 applyDragModifier(uf1 modifier, kr0 block) {
      return modifier.c(new z31(null, block));
   }

   /**
    * Returns a VolumeHeaderCopy for the copy at volume.f, or throws MetadataException when the
    * copy is misaligned or neither decode attempt yields a boot sector. Control goes from the
    * alignment check to the byte ranges of the runs listed in vinfo.e. It then reads a sector at
    * the copy offset and decodes it twice with allocator.d, once with the copy's own offset and
    * once with 0. verified is true when the offset-based decode succeeds and false when only the
    * zero-offset one does; flag is passed through unchanged.
    */
   public static EncryptedBlockChannel readVolumeHeader(VolumeContext volume, SectorCipher allocator, boolean flag) throws MetadataException {
      int sec_size = volume.d;
      FveMetadata vinfo = volume.e;
      BlockDevice drive = volume.a;
      int su = drive.d();
      ByteRange loc = volume.f;
      long copyLen = loc.length;
      long copyOff = loc.offset;
      // Both offset and length must be whole multiples of the drive's sector size: with 512-byte
      // sectors, offset 4096 and length 1024 pass, while offset 4100 throws.
      long driveSector = su;
      if (copyOff % driveSector != 0L || copyLen % driveSector != 0L) {
         throw new MetadataException(Format.j(su, "volume header copy not aligned to the drive's ", "-byte sectors"));
      }

      Iterable runStarts = vinfo.e;
      // CollectionUtils.U only sizes the initial capacity here; it does not affect the list's
      // contents.
      ArrayList runs = new ArrayList<>(CollectionUtils.U(runStarts, 10));

      for (Number number : (Iterable<Number>) runStarts) {
         // Each start in vinfo.e becomes a range from lcn to lcn plus vinfo.g rounded up to
         // sec_size; with g = 1000 and sec_size = 512 the range ends at lcn + 1024.
         long lcn = number.longValue();
         long mftSize = vinfo.g;
         long sectorSize = sec_size;
         // run length rounded up to whole sectors
         runs.add(new ByteRange(lcn, (mftSize + sectorSize - 1L) / sectorSize * sectorSize + lcn - 1L));
      }

      // The run ranges and the copy's own byte range [copyOff, copyOff + copyLen) are combined by
      // ListUtils.T0 and handed to VolumeHeaderCopy as they come back.
      ArrayList availableData = ListUtils.T0(runs, CollectionUtils.e0(new ByteRange(copyOff, copyOff + copyLen - 1L)));
      boolean verified = true;
      // buf is read once; the two copies below give each decode attempt its own array, so whatever
      // allocator.d writes into one leaves buf and the other attempt untouched.
      byte[] buf = new SectorIo(drive, volume.b, 1).c(sec_size, copyOff);
      byte[] primary = Arrays.copyOf(buf, buf.length);
      allocator.d(0, sec_size, sec_size, loc.offset, primary);
      byte[] fallback = Arrays.copyOf(buf, buf.length);
      // The second attempt passes 0 instead of loc.a; its result is consulted only when the first
      // fails the signature test.
      allocator.d(0, sec_size, sec_size, 0L, fallback);
      // a decrypted boot sector ends with the 0x55 0xAA signature
      if (primary[510] != 85 || primary[511] != -86) {
         // The test touches indexes 510 and 511, so decoded buffers must hold at least 512 bytes;
         // 85 and -86 are the signed-byte values of 0x55 and 0xAA.
         if (fallback[510] != 85 || fallback[511] != -86) {
            throw new MetadataException("the volume header copy did not decrypt to a boot sector");
         }

         // Reaching here means only the zero-offset decode produced a boot sector, which is
         // recorded as verified = false rather than raised as an error.
         verified = false;
      }

      return new EncryptedBlockChannel(volume, allocator, availableData, verified, flag);
   }

   /**
    * Returns ProbeNoMatch when the magic is absent and ProbeRejected with a readable reason when
    * any check fails. When all checks pass it returns ProbeMatch wrapping an ExtFileSystem over
    * the 1024-byte superblock, and ProbeReadError when the device read fails. blk_off counts
    * device sectors, as the arithmetic below treats it.
    */
   public static VolumeProbe readExt4Superblock(BlockDevice device, long blk_off) {
      long su = device.d();
      // s_block and s_offset split the 1024-byte superblock position into a sector index and an
      // offset inside it. With 512-byte sectors: sector 2, offset 0, and (1024 + 0 + 511) / 512 =
      // 2 sectors are read. With 4096-byte sectors: sector 0, offset 1024, and (1024 + 1024 +
      // 4095) / 4096 = 1 sector, from which bytes 1024..2047 are sliced.
      long s_block = 1024L / su;
      long s_offset = 1024L % su;
      // the superblock starts 1024 bytes into the volume; read the sectors covering it
      ReadResult err = device.c((int) ((1024L + s_offset + su - 1L) / su), blk_off + s_block);
      if (err instanceof SuccessResult) {
         byte[] ptr = ((SuccessResult) err).a;
         int s_start = (int) s_offset;
         // Copies exactly 1024 bytes starting at s_offset, so every field offset below is relative
         // to the superblock start rather than the read buffer.
         byte[] sb = ArrayUtils.M0(ptr, s_start, s_start + 1024);
         // ext2/3/4 magic 0xEF53
         if (readUnsignedShort(56, sb) != 61267) {
            return ProbeNoMatch.a;
         }

         // Sectors from blk_off to the end of the device; multiplied by su later to compare with
         // the volume's own size.
         long part_size = device.f() - blk_off;
         int feat_incompat = (int) readUnsignedInt32LE(96, sb);
         // Bits outside the accepted mask 0x3f7df make the volume unsupported: feat_incompat =
         // 0x20 gives unsupported_feat = 0x20 and the reason "incompatible features 0x20". Bits
         // 0x1, 0x8 and 0x1000 lie inside the mask, so they pass this test and are refused one by
         // one below with their own messages.
         int unsupported_feat = ~0x3f7df & feat_incompat;
         String reason;
         // The checks form one else-if chain, so the first failing check supplies the reason and
         // later problems go unreported until it is resolved.
         if (unsupported_feat != 0) {
            BlendModeMapper.f(16);
            String incompatible = Integer.toString(unsupported_feat, 16);
            reason = "incompatible features 0x".concat(incompatible);
         } else if ((feat_incompat & 1) != 0) {
            reason = "compression";
         } else if ((feat_incompat & 8) != 0) {
            reason = "an external journal device, not a filesystem";
         } else if ((feat_incompat & 0x1000) != 0) {
            reason = "dirdata";
         } else {
            // Block size is 1024 shifted left by this value; values above 6 (beyond 65536 bytes)
            // are refused before shifting, and the message adds 10, so 7 reads "block size 2^17".
            long log_blk_size = readUnsignedInt32LE(24, sb);
            if (log_blk_size > 6L) {
               reason = HashingUtils.g(log_blk_size + 10L, "block size 2^");
            } else {
               int blk_size = 1024 << (int) log_blk_size;
               boolean is64Bit = (feat_incompat & 0x80) != 0;
               long s_blocks_lo = readUnsignedInt32LE(4, sb);
               // With the 64-bit flag (0x80) the high 32 bits come from offset 336, so high 1 and
               // low 0 give 4294967296 blocks; without it the high half is zero.
               long block_count = (is64Bit ? readUnsignedInt32LE(336, sb) << 32 : 0L) | s_blocks_lo;
               long blocks_per_group = readUnsignedInt32LE(32, sb);
               long inodes_per_group = readUnsignedInt32LE(40, sb);
               long first_data_block = readUnsignedInt32LE(20, sb);
               int inode_sz;
               // A zero at offset 76 selects the fixed 128-byte inode size; otherwise the size is
               // read from offset 88.
               if (readUnsignedInt32LE(76, sb) == 0L) {
                  inode_sz = 128;
               } else {
                  inode_sz = readUnsignedShort(88, sb);
               }

               int desc_size;
               // Volumes without the 64-bit flag always use 32-byte descriptors; only 64-bit ones
               // read the size from offset 254.
               if (is64Bit) {
                  desc_size = readUnsignedShort(254, sb);
               } else {
                  desc_size = 32;
               }

               long blk_size_long = blk_size;
               // Per-group counts may not exceed the bits in one block, 8 * 4096 = 32768 for
               // 4096-byte blocks, and zero is refused too.
               long max_per_group = 8L * blk_size_long;
               if (blocks_per_group != 0L && blocks_per_group <= max_per_group) {
                  if (inodes_per_group != 0L && inodes_per_group <= max_per_group) {
                     // first_data_block must lie inside the volume, and must equal 1 for 1024-byte
                     // blocks and 0 for every larger size.
                     if (first_data_block >= block_count) {
                        reason = Format.q(first_data_block, "first data block ", " of ").append(block_count).toString();
                     } else if (first_data_block != (blk_size == 1024 ? 1L : 0L)) {
                        reason = HashingUtils.g(first_data_block, "first data block ");
                     } else if (inode_sz >= 128 && inode_sz <= blk_size && (inode_sz - 1 & inode_sz) == 0) {
                        // Inode and descriptor sizes must be powers of two between their minimum
                        // and the block size; (n - 1 & n) == 0 holds only for powers of two, so
                        // 256 passes while 384 gives 383 & 384 = 256 and fails.
                        if (desc_size >= 32 && desc_size <= blk_size && (desc_size - 1 & desc_size) == 0) {
                           // A 64-bit volume also needs descriptors of at least 64 bytes, so 32
                           // passes the general test above but is refused here.
                           if (is64Bit && desc_size < 64) {
                              reason = Format.j(desc_size, "descriptor size ", " on a 64-bit volume");
                           } else {
                              // Volume size in bytes against the remaining device bytes: 262144
                              // blocks of 4096 bytes is 1073741824 bytes, which must not exceed
                              // the remaining sectors times su.
                              long volume_bytes = block_count * blk_size_long;
                              long device_bytes = part_size * su;
                              if (volume_bytes > device_bytes) {
                                 reason = Format.q(volume_bytes, "volume of ", " bytes runs past the device's ").append(device_bytes).toString();
                              } else {
                                 reason = null;
                              }
                           }
                        } else {
                           reason = Format.l("descriptor size ", desc_size);
                        }
                     } else {
                        reason = Format.l("inode size ", inode_sz);
                     }
                  } else {
                     reason = inodes_per_group + " inodes per group";
                  }
               } else {
                  reason = blocks_per_group + " blocks per group";
               }
            }
         }

         // reason is null only when every check in the chain passed.
         if (reason != null) {
            return new ProbeRejected(reason);
         }

         return new ProbeMatch(new ExtFileSystem(device, blk_off, sb));
      }

      if (err instanceof Failure4) {
         return new ProbeReadError(((Failure4) err).a);
      }

      // Any ReadResult other than the two handled kinds reaches Assertions.l(); the null return
      // follows that call.
      Assertions.l();
      return null;
   }

   /**
    * Values of type mu are replaced by PlatformUtils.g applied to their a field; everything else,
    * null included, is returned unchanged.
    */
   public static final Object unwrapInlineValue(Object value) {
      return value instanceof mu ? PlatformUtils.g(((mu) value).a) : value;
   }

   public static final uf1 applyLayoutModifier(uf1 modifier, VariantHolder layoutState, FocusPolicy policy, FocusProperties properties, FocusEvent callback) {
      return modifier.c(new FocusNodeElement(layoutState, policy, properties, callback));
   }

   /**
    * Little-endian unsigned 16-bit read: bytes 0x53, 0xEF at offset give 0xEF53 (61267), the value
    * readExt4Superblock compares with. Reading past the array throws the array's own index
    * exception.
    */
   public static int readUnsignedShort(int offset, byte[] data) {
      int lowByte = data[offset] & 255;
      return (data[offset + 1] & 255) << 8 | lowByte;
   }

   /**
    * ByteBuffer reads a signed little-endian int; the mask turns bytes FF FF FF FF from -1 into
    * 4294967295.
    */
   public static long readUnsignedInt(int offset, byte[] data) {
      return ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 4294967295L;
   }

   /**
    * Produces the same unsigned value as readUnsignedInt from two 16-bit halves: the low half at
    * offset, the high half at offset + 2 shifted left 16.
    */
   public static long readUnsignedInt32LE(int offset, byte[] data) {
      long lowWord = readUnsignedShort(offset, data);
      return (long) readUnsignedShort(offset + 2, data) << 16 | lowWord;
   }

   // relative luminance Y for L* = 50
   public static float midGrayY() {
      // (50 + 16) / 116 = 0.5689655; cubing gives 0.18419, so the result is about 18.42.
      return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
   }

   public static final u5 createSemanticsText(String text) {
      return new u5(qc2.E(text));
   }

   /**
    * When the context has no element under s62.z, a new y21(null) is added through i before
    * wrapping; otherwise the context is wrapped as it is.
    */
   public static final zx wrapWithJobScope(xz coroutineContext) {
      return new zx(coroutineContext.k(s62.z) == null ? coroutineContext.i(new y21(null)) : coroutineContext);
   }

   /**
    * Renders a label and a value as one row. The label resource appears in the caption style and
    * dim color, and the value in the body style with colors.i when highlight is set, colors.g
    * otherwise. Bit value 4 of default_mask means the caller omitted highlight, which is then
    * forced to false. DriveFilesSummary uses mask 4 for plain rows and mask 0 with changed 384 for
    * the highlighted row.
    */
   public static final void DriveInfoRow(int label, String value, boolean highlight, js0 composer, int changed, int default_mask) {
      composer.W(230776119);
      // Per-argument flags in dirty: label is 4 when composer.d reports a change and 2 otherwise,
      // value is 32 or 16, and highlight is 256 or 128. A defaulted highlight sets 0x180 without
      // asking the composer, and highlight bits the caller already put in changed are kept as
      // given.
      int dirty = (composer.d(label) ? 4 : 2) | changed | (composer.f(value) ? 32 : 16);
      int highlightDefault = default_mask & 4;
      if (highlightDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.g(highlight) ? 256 : 128;
      }

      // The second argument is false only when all three arguments are in their "same" state (0x92
      // within mask 0x93) and bit 0 is clear; that path calls composer.Q() instead of emitting the
      // row.
      if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
         if (highlightDefault != 0) {
            highlight = false;
         }

         SpeedListState colors = (SpeedListState) composer.j(bo2.f);
         c72 rowPolicy = b72.a(CollectionUtils.a, lt0.q, composer, 0);
         int seed = Long.hashCode(composer.T);
         PersistentCompositionLocalMap density = composer.l();
         uf1 modifier = CollectionUtils.h0(composer, rf1.a);
         wv.c.getClass();
         composer.Y();
         // composer.S chooses between composer.k with the k51.U factory and composer.i0(). The
         // qc2.D calls that follow then set policy, locals, hash and modifier in the fixed order
         // every layout in this class uses.
         if (composer.S) {
            composer.k(k51.U);
         } else {
            composer.i0();
         }

         qc2.D(s62.n, composer, rowPolicy);
         qc2.D(s62.m, composer, density);
         Integer boxedSeed = seed;
         qc2.D(s62.o, composer, boxedSeed);
         qc2.y(composer);
         qc2.D(s62.l, composer, modifier);
         String localizedLabel = bd1.z(label, composer);
         ProvidableCompositionLocal typography = ir2.a;
         wn2 captionStyle = ((gr2) composer.j(typography)).n;
         long dimColor = colors.j;
         // The label keeps a column of its own (96 dp) beside the value; a label filling the row's
         // width (je2.i(), fillMaxWidth) left the value no width at all.
         cn2.b(localizedLabel, SizeModifiers.Z((uf1) SizeModifiers.width(rf1.a, 96.0F), 0.0F, 1.0F, 0.0F, 0.0F, 13), dimColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 48, 0, 131064);
         wn2 bodyStyle = ((gr2) composer.j(typography)).k;
         // dirty >> 3 & 0xe moves value's flags (16 or 32) into the 2/4 slot of cn2.b's first
         // argument, e.g. 32 >> 3 = 4.
         cn2.b(value, null, highlight ? colors.i : colors.g, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty >> 3 & 0xe, 0, 131066);
         composer.p(true);
      } else {
         composer.Q();
      }

      // The restart object captures the caller's changed and default_mask rather than dirty, so a
      // re-run starts again from the original flags.
      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new g80(label, changed, default_mask, value, highlight);
      }
   }

   /**
    * Shows how the drive appears to the Files app: a summary row, a copy-hint row and a
    * highlighted encryption-hint row, stacked in a column built with spacing 10 passed to ef.
    */
   public static final void DriveFilesSummary(FinishWindowsState vol, js0 composer, int changed) {
      composer.W(1272520612);
      int dirty = (composer.f(vol) ? 4 : 2) | changed;
      if (composer.N(dirty & 1, (dirty & 3) != 2)) {
         SpeedListState colors = (SpeedListState) composer.j(bo2.f);
         int fileCount = vol.d.size();
         zt columnPolicy = xt.a(new ef(10.0F, new Assertions(4)), lt0.t, composer, 6);
         int hash = Long.hashCode(composer.T);
         PersistentCompositionLocalMap hashValue = composer.l();
         uf1 modifier = CollectionUtils.h0(composer, rf1.a);
         wv.c.getClass();
         composer.Y();
         if (composer.S) {
            composer.k(k51.U);
         } else {
            composer.i0();
         }

         qc2.D(s62.n, composer, columnPolicy);
         qc2.D(s62.m, composer, hashValue);
         Integer boxedHash = hash;
         qc2.D(s62.o, composer, boxedHash);
         qc2.y(composer);
         qc2.D(s62.l, composer, modifier);
         String summary;
         // With exactly one file the summary names it: vol.k trimmed by StringHelpers.u0, or vol.b
         // when that is empty, or the unnamed title when vol.b is also null. Any other count, 0
         // included, uses the plural resource with the count as argument.
         if (fileCount == 1) {
            composer.V(514941219);
            composer.V(16614911);
            // The inner groups open only on the empty-name path, and each branch closes exactly
            // what it opened, so group nesting stays balanced whichever name source wins.
            String desc = StringHelpers.u0(vol.k).toString();
            if (desc.length() == 0) {
               desc = vol.b;
               if (desc == null) {
                  composer.V(2041013664);
                  desc = bd1.z(R.string.root_title_unnamed, composer);
               } else {
                  composer.V(2041013230);
               }

               composer.p(false);
            }

            composer.p(false);
            summary = bd1.A(R.string.drive_in_files_one, new Object[]{desc}, composer);
            composer.p(false);
         } else {
            composer.V(515170216);
            summary = bd1.t(R.plurals.drive_in_files, fileCount, new Object[]{fileCount}, composer);
            composer.p(false);
         }

         // The third row passes changed 384 (0x180) with default_mask 0, marking highlight as
         // supplied and unchanged.
         DriveInfoRow(R.string.row_in_files, summary, false, composer, 0, 4);
         DriveInfoRow(R.string.row_copy_off, bd1.z(R.string.drive_copy_hint, composer), false, composer, 0, 4);
         DriveInfoRow(R.string.row_efs, bd1.z(R.string.drive_encrypted_hint, composer), true, composer, 384, 0);
         composer.p(true);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new e80(vol, changed, 0);
      }
   }

   /**
    * Float bits fill the upper 32 bits, first sets bit 0 and second sets bit 1: value 1.0F with
    * first true and second false gives 0x3F80000000000001.
    */
   public static final long packFloatAndFlags(float value, boolean first, boolean second) {
      return ((first ? 1L : 0L) | (second ? 2L : 0L)) & 4294967295L | (long) Float.floatToRawIntBits(value) << 32;
   }

   /**
    * Shows whether the drive is open or closed as a row that can toggle. expanded comes from
    * ComposeSupport.z with vol.a in its key array and the cached pw(15) as initializer. The
    * content lambda i80 receives vol, callbacks, canToggle and expanded, and the row is clickable
    * only when canToggle holds.
    */
   public static final void DriveStateLine(FinishWindowsState vol, DriveCallbacks callbacks, js0 composer, int changed) {
      composer.W(-1455975421);
      int dirty = (composer.f(vol) ? 4 : 2) | changed | (composer.f(callbacks) ? 32 : 16);
      boolean canToggle = true;
      if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
         SpeedListState colors = (SpeedListState) composer.j(bo2.f);
         boolean mounted = vol.c == VolumeStatus.Ready;
         Object[] keys = new Object[]{vol.a};
         Object it = composer.K();
         ck empty = cw.a;
         if (it == empty) {
            it = new pw(15);
            composer.f0(it);
         }

         mi1 expanded = (mi1) ComposeSupport.z(keys, (zq0) it, composer, 48);
         String openLabel = bd1.z(((Boolean) expanded.getValue()).booleanValue() ? R.string.drive_details_state_open : R.string.drive_details_state_closed, composer);
         // canToggle stays true only for a Ready drive with vol.l false; in any other case the row
         // stays static and modifier remains the bare rf1.a.
         if (!mounted || vol.l) {
            canToggle = false;
         }

         uf1 modifier = rf1.a;
         if (canToggle) {
            composer.V(-88555773);
            uf1 padded = SizeModifiers.u(modifier, ((ShapeSet) composer.j(StyleResolver.a)).d);
            boolean expandedChanged = composer.f(expanded);
            Object onToggle = composer.K();
            // The toggle lambda is rebuilt when expanded changes identity and the semantics lambda
            // when openLabel changes, so the clickable's description tracks the displayed state.
            if (expandedChanged || onToggle == empty) {
               onToggle = new g(expanded, 12);
               composer.f0(onToggle);
            }

            uf1 clickable = SizeModifiers.t(padded, false, null, null, (zq0) onToggle, 15);
            boolean labelChanged = composer.f(openLabel);
            Object semantics = composer.K();
            if (labelChanged || semantics == empty) {
               semantics = new wi(openLabel, 2);
               composer.f0(semantics);
            }

            modifier = jb2.a(clickable, false, (kr0) semantics);
            composer.p(false);
         } else {
            composer.V(-88368161);
            composer.p(false);
         }

         DriveWidgets.e(modifier, null, null, 14.0F, f21.H(962302140, new i80(vol, callbacks, canToggle, expanded), composer), composer, 27648, 6);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new a80(vol, callbacks, changed, 2);
      }
   }

   /**
    * Renders a header and an expandable panel driven by one remembered Boolean, initially false.
    * The header's menu button and its DropdownMenu are left out (their items are not in the tree):
    * only the box they sit in remains.
    */
   public static final void DriveStatusSection(FinishWindowsState vol, DriveCallbacks callbacks, js0 composer, int changed) {
      composer.W(-510027975);
      int dirty = (composer.f(vol) ? 4 : 2) | changed | (composer.f(callbacks) ? 32 : 16);
      if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
         SpeedListState colors = (SpeedListState) composer.j(bo2.f);
         Context ctx = (Context) composer.j(o5.b);
         Object it = composer.K();
         ck empty = cw.a;
         if (it == empty) {
            // The state is created once in the slot and reused on every later pass through this
            // function.
            it = qc2.u(Boolean.FALSE);
            composer.f0(it);
         }

         mi1 expanded = (mi1) it;
         // The menu's items (f80 chips and the vy panel content, with the Android Context) are
         // not in the tree: the menu button (j53.e, icon do2) and the Material DropdownMenu (i7.a)
         // that shows them are left out, and the box stays empty.
         td1 boxPolicy = zm.d(lt0.h, false);
         int boxHash = Long.hashCode(composer.T);
         PersistentCompositionLocalMap boxLocals = composer.l();
         uf1 boxModifier = CollectionUtils.h0(composer, rf1.a);
         wv.c.getClass();
         composer.Y();
         if (composer.S) {
            composer.k(k51.U);
         } else {
            composer.i0();
         }

         qc2.D(s62.n, composer, boxPolicy);
         qc2.D(s62.m, composer, boxLocals);
         Integer boxedHash = boxHash;
         qc2.D(s62.o, composer, boxedHash);
         qc2.y(composer);
         qc2.D(s62.l, composer, boxModifier);
         composer.p(true);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new a80(vol, callbacks, changed, 1);
      }
   }

   /**
    * Draws the drive's icon, title and optional subtitle in a row, then appends DriveStatusSection
    * below it only for a Ready drive. The row holds a nested column whose modifier is a61(1.0F,
    * true), so two layout nodes are opened and each is closed by its own p(true).
    */
   public static final void DriveHeader(FinishWindowsState vol, DriveCallbacks callbacks, js0 composer, int changed) {
      composer.W(1331901720);
      int dirty = changed | (composer.f(vol) ? 4 : 2) | (composer.f(callbacks) ? 32 : 16);
      if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
         SpeedListState colors = (SpeedListState) composer.j(bo2.f);
         int onVolume;
         if (vol.c == VolumeStatus.Ready) {
            onVolume = 1;
         } else {
            onVolume = 0;
         }

         long nameColor;
         // vol.l takes priority over readiness: a Ready drive with vol.l set uses colors.m, a
         // plain Ready drive colors.k, anything else colors.i.
         if (vol.l) {
            nameColor = colors.m;
         } else if (onVolume != 0) {
            nameColor = colors.k;
         } else {
            nameColor = colors.i;
         }

         c72 rowPolicy = b72.a(new ef(14.0F, new Assertions(4)), lt0.r, composer, 54);
         int rowHash = Long.hashCode(composer.T);
         PersistentCompositionLocalMap rowHashValue = composer.l();
         uf1 rowModifier = CollectionUtils.h0(composer, rf1.a);
         wv.c.getClass();
         composer.Y();
         boolean inserting = composer.S;
         pw nodeFactory = k51.U;
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }

         i setPolicy = s62.n;
         qc2.D(setPolicy, composer, rowPolicy);
         i setLocals = s62.m;
         qc2.D(setLocals, composer, rowHashValue);
         Integer boxedRowHash = rowHash;
         i setHash = s62.o;
         qc2.D(setHash, composer, boxedRowHash);
         qc2.y(composer);
         i setModifier = s62.l;
         qc2.D(setModifier, composer, rowModifier);
         MathUtils.c(DriveIcons.d(vol), nameColor, 0.0F, 0.0F, composer, 0);
         a61 textBase = new a61(1.0F, true);
         zt columnPolicy = xt.a(new ef(2.0F, new Assertions(4)), lt0.t, composer, 6);
         int colHash = Long.hashCode(composer.T);
         PersistentCompositionLocalMap colHashValue = composer.l();
         uf1 colModifier = CollectionUtils.h0(composer, textBase);
         composer.Y();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }

         qc2.D(setPolicy, composer, columnPolicy);
         qc2.D(setLocals, composer, colHashValue);
         HashingUtils.t(colHash, composer, setHash, composer);
         qc2.D(setModifier, composer, colModifier);
         String title = vol.k;
         // Title fallback order: vol.k unless StringHelpers.j0 rejects it, then vol.b, then the
         // unnamed title resource.
         if (StringHelpers.j0(title)) {
            title = null;
         }

         if (title == null) {
            title = vol.b;
         }

         if (title == null) {
            composer.V(1433854926);
            title = bd1.z(R.string.root_title_unnamed, composer);
         } else {
            composer.V(1433853345);
         }

         composer.p(false);
         ProvidableCompositionLocal typography = ir2.a;
         wn2 boldStyle = wn2.a(((gr2) composer.j(typography)).h, 0L, PlatformUtils.p(17), null, null, 0L, 0L, null, 16777213);
         cn2.b(title, null, colors.f, 0L, 0L, null, 0L, 2, false, 1, 0, boldStyle, composer, 0, 24960, 110586);
         if (onVolume != 0) {
            composer.V(1172977218);
            int fileCount = vol.d.size();
            long sizeBytes = vol.h;
            String subtitle;
            // A size of 0 or less picks the resource without a size; otherwise
            // Formatter.formatFileSize formats the bytes for the current Context as the second
            // argument.
            if (sizeBytes > 0L) {
               composer.V(-750018651);
               Object[] args = new Object[3];
               String sizeText = Formatter.formatFileSize((Context) composer.j(o5.b), sizeBytes);
               args[0] = DriveText.f(vol);
               args[1] = sizeText;
               args[2] = fileCount;
               subtitle = bd1.t(R.plurals.drive_facts, fileCount, args, composer);
               composer.p(false);
            } else {
               composer.V(-749836681);
               subtitle = bd1.t(R.plurals.drive_facts_no_size, fileCount, new Object[]{DriveText.f(vol), fileCount}, composer);
               composer.p(false);
            }

            wn2 detailStyle = ((gr2) composer.j(typography)).l;
            cn2.b(subtitle, null, colors.i, 0L, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 131066);
         } else {
            composer.V(1173052176);
         }

         composer.p(false);
         composer.p(true);
         if (onVolume != 0) {
            composer.V(-1840506252);
            // dirty & 0x7e keeps exactly the vol and callbacks flag bits (bits 1 to 6) and drops
            // bit 0 when forwarding.
            DriveStatusSection(vol, callbacks, composer, dirty & 0x7e);
         } else {
            composer.V(-1221095898);
         }

         composer.p(false);
         composer.p(true);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new a80(vol, callbacks, changed, 3);
      }
   }

   public static final k7 createDefaultPaint() {
      // Flags 7 combine Paint.ANTI_ALIAS_FLAG (1), FILTER_BITMAP_FLAG (2) and DITHER_FLAG (4).
      return new k7(new Paint(7));
   }

   /**
    * Shows at most one action button, picked by the first match in this order: vol.l gives eject,
    * vol.o turns writing on, a non-null offer shows an upgrade, vol.y finishes in Windows, and
    * vol.w writes anyway. If none match, nothing is drawn. Only the eject button passes true as
    * the fifth argument of DriveWidgets.f, and only the upgrade button has no tint.
    */
   public static final void DriveActionButton(FinishWindowsState vol, DriveCallbacks callbacks, UpgradeOffer offer, js0 composer, int changed) {
      composer.W(-1499262658);
      int dirty = changed | (composer.f(vol) ? 4 : 2) | (composer.f(callbacks) ? 32 : 16) | (composer.f(offer) ? 256 : 128);
      if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
         SpeedListState colors = (SpeedListState) composer.j(bo2.f);
         ck empty = cw.a;
         if (vol.l) {
            composer.V(-1977365412);
            String label = bd1.z(R.string.drive_eject, composer);
            // A click handler is rebuilt only when a captured argument changed: (dirty & 0xe) == 4
            // for vol, (dirty & 0x70) == 32 for callbacks, (dirty & 0x380) == 256 for offer. With
            // flags 2 and 16 the cached w70 from the slot is reused.
            int invalid = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x70) != 32 ? 0 : 1);
            Object it = composer.K();
            if (invalid != 0 || it == empty) {
               it = new w70(callbacks, vol, 1);
               composer.f0(it);
            }

            zq0 onClick = (zq0) it;
            ky0 icon = ColorPalette.g;
            long tint = colors.m;
            DriveWidgets.f(label, onClick, icon, new gt(tint), true, null, composer, 24576, 32);
            composer.p(false);
         } else if (vol.o) {
            composer.V(-1977358446);
            String label = bd1.z(R.string.drive_write_turn_on, composer);
            int invalid = ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object it = composer.K();
            if (invalid != 0 || it == empty) {
               it = new w70(callbacks, vol, 2);
               composer.f0(it);
            }

            zq0 onClick = (zq0) it;
            ky0 icon = ColorPalette.f;
            long tint = colors.p;
            DriveWidgets.f(label, onClick, icon, new gt(tint), false, null, composer, 0, 48);
            composer.p(false);
         } else if (offer != null) {
            composer.V(-1977351753);
            OfferLabels labels = ViewUtils.w(offer.a);
            // OfferTier.Pro takes labels.c and every other tier labels.b, both from
            // ViewUtils.w(offer.a).
            String label = bd1.z(offer.b == OfferTier.Pro ? labels.c : labels.b, composer);
            int invalid = ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x380) != 256 ? 0 : 1);
            Object it = composer.K();
            if (invalid != 0 || it == empty) {
               it = new o(callbacks, vol, offer, 6);
               composer.f0(it);
            }

            DriveWidgets.f(label, (zq0) it, ColorPalette.e, null, false, null, composer, 0, 56);
            composer.p(false);
         } else if (vol.y) {
            composer.V(-1977343949);
            String label = bd1.z(R.string.drive_finish_windows, composer);
            int invalid = ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object it = composer.K();
            if (invalid != 0 || it == empty) {
               it = new w70(callbacks, vol, 3);
               composer.f0(it);
            }

            zq0 onClick = (zq0) it;
            ky0 icon = ColorPalette.f;
            long tint = colors.p;
            DriveWidgets.f(label, onClick, icon, new gt(tint), false, null, composer, 0, 48);
            composer.p(false);
         } else if (vol.w) {
            composer.V(-1977333587);
            String label = bd1.z(R.string.drive_write_anyway, composer);
            int invalid = ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object it = composer.K();
            if (invalid != 0 || it == empty) {
               it = new w70(callbacks, vol, 4);
               composer.f0(it);
            }

            zq0 onClick = (zq0) it;
            ky0 icon = ColorPalette.f;
            long tint = colors.s;
            DriveWidgets.f(label, onClick, icon, new gt(tint), false, null, composer, 0, 48);
            composer.p(false);
         } else {
            composer.V(-1167624924);
            composer.p(false);
         }
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new f9(vol, callbacks, offer, changed, 9);
      }
   }

   /**
    * Builds the details body for a drive in order: status chips, an optional notice, extras and an
    * upgrade notice. Then come write or file-access rows, snapshots and an open-in-files button,
    * with DriveActionButton last. diskOpen matters only for drives that are not writable, where it
    * drives DriveRows.c and whether DriveFilesSummary appears.
    */
   public static final void DriveDetailsContent(FinishWindowsState vol, DriveCallbacks callbacks, boolean diskOpen, js0 composer, int changed) {
      composer.W(-1670403327);
      int dirty = changed | (composer.f(vol) ? 4 : 2) | (composer.f(callbacks) ? 32 : 16) | (composer.g(diskOpen) ? 256 : 128);
      if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
         SpeedListState colors = (SpeedListState) composer.j(bo2.f);
         DriveWarning warn = vol.m;
         boolean writable = vol.l;
         ChipTone ok = ChipTone.Ready;
         ChipTone neutral = ChipTone.Neutral;
         ElementBundle statusChip;
         if (warn != null) {
            // The warning's ordinal picks the second chip: 0 write-protected, 1 to 3 needs-Windows
            // with the Warn tone, 4 newer log, 5 unsafe writes, 6 unsupported; any other ordinal
            // reaches Assertions.l() and returns.
            switch (warn.ordinal()) {
               case 0:
                  statusChip = new ElementBundle(R.string.chip_write_protected, neutral, false);
                  break;
               case 1:
               case 2:
               case 3:
                  statusChip = new ElementBundle(R.string.chip_needs_windows, ChipTone.Warn, false);
                  break;
               case 4:
                  statusChip = new ElementBundle(R.string.chip_newer_log, neutral, false);
                  break;
               case 5:
                  statusChip = new ElementBundle(R.string.chip_unsafe_writes, neutral, false);
                  break;
               case 6:
                  statusChip = new ElementBundle(R.string.chip_unsupported, neutral, false);
                  break;
               default:
                  Assertions.l();
                  return;
            }
         } else if (writable) {
            statusChip = new ElementBundle(R.string.chip_read_write, ok, false);
         } else {
            statusChip = new ElementBundle(R.string.chip_read_only, neutral, false);
         }

         // The first chip is always chip_ready with its third flag true; only the second chip
         // varies.
         DriveRows.a(new ElementBundle[]{new ElementBundle(R.string.chip_ready, ok, true), statusChip}, composer, 0);
         DirtyFlag notice = vol.i;
         if (notice == null) {
            composer.V(-1493889194);
         } else {
            composer.V(-1493889193);
            DriveRows.j(notice, vol.j, composer, 0);
         }

         composer.p(false);
         int volDirty = dirty & 0xe;
         // DriveExtras.b (the drive's extras) is left out: its content is not in the tree.
         // Writing the drive needs Pro (p: a type only Pro writes, Pro not bought): the Pro card,
         // whose Unlock Pro opens the purchase sheet (the drive list's onUnlock).
         if (vol.p) {
            composer.V(-1493735742);
            ComposeScreens.actionCard(((DriveListCallbacks) callbacks).onUnlock, composer, 0);
         } else {
            composer.V(-1493735743);
         }
         composer.p(false);
         // The upgrade offer from DriveText.h survives only under the condition below; once it is
         // cleared to null, DriveActionButton also shows no upgrade button.
         UpgradeOffer blocking = DriveText.h(vol);
         DriveWarning blockingState;
         // only offer an upgrade when the drive is held back by a newer log or an unsupported feature
         if (blocking == null || (blockingState = vol.m) == null || blockingState != DriveWarning.NewerLog && blockingState != DriveWarning.Unsupported) {
            blocking = null;
         }

         if (blocking == null) {
            composer.V(-1493589796);
         } else {
            composer.V(-1493589795);
            DriveRows.h(ViewUtils.w(blocking.a).a, true, composer, 48, 0);
         }

         composer.p(false);
         // Writable drives get the writing rows and, when vol.n is set, the busy-eject message in
         // colors.s; other drives get the disk-open row instead.
         if (writable) {
            composer.V(-1493490905);
            DriveRows.h(R.string.drive_writable, false, composer, 0, 2);
            if (vol.x) {
               composer.V(1060203446);
               DriveRows.h(R.string.drive_write_anyway_on, true, composer, 48, 0);
            } else {
               composer.V(-1493380607);
            }

            composer.p(false);
            if (vol.n) {
               composer.V(-1493346941);
               String errText = bd1.z(R.string.drive_eject_busy, composer);
               wn2 busyStyle = ((gr2) composer.j(ir2.a)).k;
               long statusColor = colors.s;
               cn2.b(errText, null, statusColor, 0L, 0L, null, 0L, 0, false, 0, 0, busyStyle, composer, 0, 0, 131066);
               composer.p(false);
            } else {
               composer.V(-1493195103);
               composer.p(false);
            }

            composer.p(false);
         } else {
            composer.V(-1493180998);
            // dirty >> 6 & 0xe moves diskOpen's flags (128 or 256) into the first-argument slot,
            // e.g. 256 >> 6 = 4.
            DriveRows.c(diskOpen, composer, dirty >> 6 & 0xe);
            if (diskOpen) {
               composer.V(1060213103);
               DriveFilesSummary(vol, composer, volDirty);
            } else {
               composer.V(-1493118719);
            }

            composer.p(false);
            composer.p(false);
         }

         if (ComposeSupport.q(vol)) {
            composer.V(1060214612);
            ComposeSupport.e(vol, composer, volDirty);
         } else {
            composer.V(-1493067135);
         }

         composer.p(false);
         List snapshots = vol.f;
         int callbacksDirty = dirty & 0x70;
         // The snapshot handler and the open handler are rebuilt when vol or callbacks changed,
         // which volDirty == 4 and callbacksDirty == 32 encode.
         int invalid = (volDirty != 4 ? 0 : 1) | (callbacksDirty != 32 ? 0 : 1);
         Object it = composer.K();
         ck empty = cw.a;
         if (invalid != 0 || it == empty) {
            it = new j80(callbacks, vol, 0);
            composer.f0(it);
         }

         DriveRows.i(snapshots, (kr0) it, composer, 0);
         // ComposeSupport.d (a block of the drive's details) is left out: its content is not in the tree.
         String openLabel = bd1.z(R.string.drive_open_in_files, composer);
         int openInvalid = (callbacksDirty != 32 ? 0 : 1) | (volDirty == 4 ? 1 : 0);
         Object onOpen = composer.K();
         if (openInvalid != 0 || onOpen == empty) {
            onOpen = new w70(callbacks, vol, 11);
            composer.f0(onOpen);
         }

         DriveWidgets.g(openLabel, (zq0) onOpen, ColorPalette.d, null, false, composer, 0, 24);
         // Receives blocking, so the upgrade button appears only under the same NewerLog or
         // Unsupported condition as the upgrade row.
         DriveActionButton(vol, callbacks, blocking, composer, dirty & 0x7e);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new h3(vol, callbacks, diskOpen, changed, 3);
      }
   }

   /**
    * Switches on the ordinal of vol.c to render state-specific content. Ordinals 0 to 2 delegate
    * to BlendModeMapper.a with only the callbacks flags, and 3 draws nothing. The others draw
    * chips and a message row, and some also invoke statusActions. ComposeSupport.f runs after
    * every handled state, while an unknown ordinal reaches Assertions.l() and returns before it.
    */
   public static final void DriveStatusChip(FinishWindowsState vol, DriveCallbacks callbacks, js0 composer, int changed) {
      composer.W(1501696146);
      // Boxed once and passed as the changed argument to every statusActions.g call.
      Integer six = 6;
      int dirty = changed | (composer.f(vol) ? 4 : 2) | (composer.f(callbacks) ? 32 : 16);
      if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
         SpeedListState colors = (SpeedListState) composer.j(bo2.f);
         // Built on every pass but invoked only in states 4, 6, 9, 10 and 11.
         KeyedProviderA statusActions = f21.H(-1809708099, new a80(callbacks, vol), composer);
         VolumeStatus state = vol.c;
         String errCode = vol.e;
         int ordinal = state.ordinal();
         ChipTone info = ChipTone.Info;
         switch (ordinal) {
            case 0:
            case 1:
            case 2:
               composer.V(21003378);
               BlendModeMapper.a(state, callbacks, composer, dirty & 0x70);
               composer.p(false);
               break;
            case 3:
               composer.V(20999734);
               composer.p(false);
               break;
            case 4: {
               composer.V(651180422);
               ComposeSupport.c(vol, null, composer, dirty & 0xe);
               ComposeSupport.a(vol, callbacks, composer, dirty & 0x7e);
               statusActions.g(composer, six);
               composer.p(false);
               break;
            }
            case 5: {
               composer.V(651315799);
               int pairDirty = dirty & 0x7e;
               DriveRows.g(vol, callbacks, composer, pairDirty);
               ComposeSupport.a(vol, callbacks, composer, pairDirty);
               composer.p(false);
               break;
            }
            case 6: {
               composer.V(651444883);
               DriveRows.a(new ElementBundle[]{new ElementBundle(R.string.chip_cant_open, ChipTone.Danger, false)}, composer, 0);
               String stallTag = DriveText.a;
               int messageRes;
               // For OpenFailed the stalled message is used when errCode is exactly
               // "CommandTimeout" or starts with the DriveText.a prefix; any other code, or a null
               // one, gets the generic failure message.
               if (state == VolumeStatus.OpenFailed && errCode != null) {
                  if (!errCode.equals("CommandTimeout")) {
                     String errPrefix = DriveText.a;
                     if (!errCode.startsWith(errPrefix)) {
                        messageRes = R.string.drive_open_failed;
                     } else {
                        messageRes = R.string.drive_open_stalled;
                     }
                  } else {
                     messageRes = R.string.drive_open_stalled;
                  }
               } else {
                  messageRes = R.string.drive_open_failed;
               }

               DriveRows.h(messageRes, false, composer, 0, 2);
               // When present, the raw errCode is printed below the message in colors.j.
               if (errCode == null) {
                  composer.V(651636028);
                  composer.p(false);
               } else {
                  composer.V(651636029);
                  wn2 detail = bo2.d;
                  cn2.b(errCode, null, colors.j, 0L, 0L, null, 0L, 0, false, 0, 0, detail, composer, 0, 0, 131066);
                  composer.p(false);
               }

               statusActions.g(composer, six);
               composer.p(false);
               break;
            }
            case 7:
               composer.V(651757735);
               DriveRows.a(new ElementBundle[]{new ElementBundle(R.string.chip_converting, info, false)}, composer, 0);
               DriveRows.h(ViewUtils.z(vol.r).a, false, composer, 0, 2);
               composer.p(false);
               break;
            case 8:
               composer.V(651926995);
               DriveRows.a(new ElementBundle[]{new ElementBundle(R.string.chip_finishing, info, false)}, composer, 0);
               DriveRows.h(R.string.drive_finishing, false, composer, 0, 2);
               composer.p(false);
               break;
            case 9: {
               composer.V(652084506);
               DriveRows.a(new ElementBundle[]{new ElementBundle(R.string.chip_released, ChipTone.Neutral, false)}, composer, 0);
               DriveRows.h(R.string.drive_released, false, composer, 0, 2);
               statusActions.g(composer, six);
               composer.p(false);
               break;
            }
            case 10: {
               composer.V(652265205);
               DriveRows.a(new ElementBundle[]{new ElementBundle(R.string.chip_safe, ChipTone.Ready, true)}, composer, 0);
               DriveRows.h(R.string.drive_ejected, false, composer, 0, 2);
               statusActions.g(composer, six);
               composer.p(false);
               break;
            }
            case 11: {
               composer.V(652460846);
               DriveRows.a(new ElementBundle[]{new ElementBundle(R.string.chip_ejected_check, ChipTone.Warn, false)}, composer, 0);
               DriveRows.h(R.string.drive_ejected_unfinished, false, composer, 0, 2);
               statusActions.g(composer, six);
               composer.p(false);
               break;
            }
            default:
               composer.V(20999824);
               composer.p(false);
               Assertions.l();
               return;
         }

         ComposeSupport.f(vol, callbacks, composer, dirty & 0x7e);
      } else {
         composer.Q();
      }

      k32 scope = composer.r();
      if (scope != null) {
         scope.d = new a80(vol, callbacks, changed, 5);
      }
   }

   /**
    * -1 selects the shared bt2.a instance; any other index, other negatives included, builds a new
    * zs2 carrying the tag.
    */
   public static final kt2 createOptionalTag(String tag, int index) {
      return (kt2) (index == -1 ? bt2.a : new zs2(tag, index));
   }

   /**
    * Returns its argument when non-null; for null it logs "Inconsistent composition" and calls
    * Assertions.d(), returning null only if that call returns.
    */
   public static final ds0 requireComposition(ds0 composition) {
      if (composition == null) {
         composition = null;
      }

      if (composition == null) {
         DebugLog.b("Inconsistent composition");
         Assertions.d();
      }

      return composition;
   }

   /**
    * Compares bytes from start onward as unsigned values, so 0xFF counts as 255, not -1, and bytes
    * before start are ignored. The first differing pair decides through MathUtils.s. If the
    * compared range matches, the lengths decide, so {1, 2} against {1, 2, 3} compares 2 with 3. A
    * start at or beyond the shorter length goes straight to the length comparison.
    */
   public static int compareBytesFrom(byte[] a, byte[] b, int start) {
      int minLen = Math.min(a.length, b.length);
      int index = start;

      while (index < minLen) {
         int cmp = MathUtils.s(a[index] & 255, b[index] & 255);
         if (cmp != 0) {
            return cmp;
         }

         ++index;
      }

      return MathUtils.s(a.length, b.length);
   }

   /**
    * Looks up the element under s62.z in the scope's context and cancels it with cause; a scope
    * without one goes to Assertions.n with the message and the scope.
    */
   public static final void cancelScopeJob(g00 scope, CancellationException cause) {
      w21 job = (w21) scope.f().k(s62.z);
      if (job != null) {
         job.a(cause);
      } else {
         Assertions.n(scope, "Scope cannot be cancelled because it does not have a job: ");
      }
   }

   /**
    * Returns a remembered Boolean state, initially false, and passes a lambda r(scope, observed,
    * null, 12) with scope to BlendModeNames.d. The lambda is rebuilt only when scope is considered
    * changed.
    */
   public static final mi1 rememberObservedState(MutableInteractionSource scope, js0 composer, int changed) {
      Object it = composer.K();
      ck empty = cw.a;
      if (it == empty) {
         it = qc2.u(Boolean.FALSE);
         composer.f0(it);
      }

      mi1 observed = (mi1) it;
      // The scope's flags sit in bits 1 to 3 of changed. Flag 4 means the caller knows scope
      // changed, so invalid is true. Flag 2 (known same) gives 2 ^ 6 = 4, not above 4, so the
      // composer is not asked. Flag 0 (unknown) gives 6 > 4, and composer.f decides.
      boolean invalid = (changed & 14 ^ 6) > 4 && composer.f(scope) || (changed & 6) == 4;
      Object it2 = composer.K();
      if (invalid || it2 == empty) {
         it2 = new r(scope, observed, null, 12);
         composer.f0(it2);
      }

      BlendModeNames.d((or0) it2, composer, scope);
      return observed;
   }

   /** coroutineScope(block) under the name ContextualFlow uses (block is a suspend lambda). */
   public static final Object runBlockingWithContext(Object block, Continuation2 continuation) {
      return runInScope((or0) block, (ay) continuation);
   }

   public static final Object runInScope(or0 block, ay continuation) {
      // d92 is built from the continuation and continuation.e(); ComposeSupport.F then runs block
      // with it, passing true.
      d92 scopeCoroutine = new d92(continuation, continuation.e());
      return x31.F(scopeCoroutine, true, scopeCoroutine, block);
   }

   public static final String[] toStringArray(sx source) {
      Collection items = (Collection) ((u5) source).b;
      // A zero-length template makes Collection.toArray allocate a String array of exactly the
      // collection's size; a source that is not a u5, or whose b is not a Collection, fails the
      // casts with ClassCastException.
      String[] template = new String[0];
      return (String[]) items.toArray(template);
   }

   /**
    * Builds the color set once and caches it on colorScheme.Z, so later calls return the same
    * object and ignore scheme changes made afterwards.
    */
   public static qr createDefaultColors(mt colorScheme) {
      qr colors = colorScheme.Z;
      if (colors == null) {
         long unspecified = gt.f;
         nt primaryToken = ur.a;
         nt disabledToken = ur.b;
         // Disabled entries apply gt.b with 0.38 to a scheme color; gt.f fills the remaining
         // slots.
         colors = new qr(ot.b(colorScheme, ur.c), unspecified, ot.b(colorScheme, primaryToken), unspecified,
                 gt.b(0.38F, ot.b(colorScheme, disabledToken)), unspecified, gt.b(0.38F, ot.b(colorScheme, disabledToken)),
                 ot.b(colorScheme, primaryToken), ot.b(colorScheme, ur.f), gt.b(0.38F, ot.b(colorScheme, disabledToken)),
                 gt.b(0.38F, ot.b(colorScheme, ur.e)), gt.b(0.38F, ot.b(colorScheme, disabledToken)));
         colorScheme.Z = colors;
      }

      return colors;
   }

   // reads the "debug.layout" system property through reflection
   public static boolean isLayoutDebugEnabled() {
      // The Class and Method are kept in a5.M0 and a5.N0, so once found they are not looked up
      // again; any exception, including a missing class or method, makes the result false.
      try {
         if (a5.M0 == null) {
            a5.M0 = Class.forName("android.os.SystemProperties");
         }

         Method cached = a5.N0;
         if (cached == null) {
            Class propsClass = a5.M0;
            a5.N0 = propsClass != null ? propsClass.getDeclaredMethod("getBoolean", String.class, boolean.class) : null;
         }

         Method getBoolean = a5.N0;
         Object value;
         if (getBoolean != null) {
            value = getBoolean.invoke(null, "debug.layout", Boolean.FALSE);
         } else {
            value = null;
         }

         // A null or non-Boolean result becomes null before MathUtils.p compares it with
         // Boolean.TRUE.
         return MathUtils.p(value instanceof Boolean ? (Boolean) value : null, Boolean.TRUE);
      } catch (Exception e) {
         return false;
      }
   }

   public static final Paint extractNativePaint(k7 paint) {
      if (paint == null) {
         wz0.a("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " + Formatter2.a(paint.getClass()).a());
      }

      // Returns field b cast to Paint; a k7 whose b holds anything else throws ClassCastException.
      return (Paint) paint.b;
   }

   /**
    * Converts a CIE L* lightness to a gray through XYZ, clamping both ends: below 1 gives opaque
    * black (0xFF000000), above 99 opaque white (0xFFFFFFFF).
    */
   public static int labLightnessToArgb(float lightness) {
      if (lightness < 1.0F) {
         return -16777216;
      }

      if (lightness > 99.0F) {
         return -1;
      }

      // With L = 50: fy = 66 / 116 = 0.5690, and since 50 > 8, y = fy cubed = 0.1842.
      float fy = (lightness + 16.0F) / 116.0F;
      float y = lightness > 8.0F ? fy * fy * fy : lightness / 903.2963F;
      float cube = fy * fy * fy;
      // 903.2963 and 0.008856452 are the CIE κ and ε constants; below ε the linear branch replaces
      // the cube. Because x and z use the same fy as y, all three fractions are equal and the
      // result is neutral.
      boolean aboveEpsilon = cube > 0.008856452F;
      float x = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
      float z = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
      // For L = 50 the scaled values are about 17.51, 18.42 and 20.06, which ut.a turns into the
      // int result.
      float[] whitePoint = D65_WHITE_POINT;
      return ut.a(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
   }

   /**
    * Returns the active state of the element under s62.z; a scope without one counts as active.
    */
   public static final boolean isJobActive(g00 scope) {
      w21 job = (w21) scope.f().k(s62.z);
      if (job != null) {
         return job.b();
      }

      return true;
   }

   /**
    * The feature lookup is cached in the static hasCnFeature on the first call, whatever context
    * later calls pass; the SDK check (30 or newer) runs on every call.
    */
   public static boolean hasCnFeatureAndAndroid11(Context context) {
      if (hasCnFeature == null) {
         hasCnFeature = context.getPackageManager().hasSystemFeature("cn.google");
      }

      return hasCnFeature && Build.VERSION.SDK_INT >= 30;
   }

   // sRGB channel (0..255) to linear value scaled to 0..100
   public static float srgbChannelToLinear(int color) {
      // Input 128: 0.50196 is above 0.04045, so ((0.50196 + 0.055) / 1.055)^2.4 = 0.2159,
      // returning about 21.59. Input 10: 0.0392 takes the linear branch, 0.0392 / 12.92 * 100 =
      // 0.30.
      float normalized = color / 255.0F;
      return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
   }
}
