/*
 * Renders the Pro upgrade settings page as a composable in two stages, chosen by kind. Kind 0,
 * built by the first constructor, draws a full-size surface in the settings background and hands
 * its content to a kind 1 instance made from the same values by the second constructor. Kind 1
 * emits a column with a header, a scrolling list of unlock points and a footer, and both list and
 * footer switch on whether the upgrade is unlocked. Each node is opened with startReusableNode,
 * filled through the node setters and closed with end(true), so those calls must stay paired and
 * in order.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public final class ProUpgradeSection implements Action2 {
    /**
     * 0 for the surface wrapper and 1 for the page body; only the chosen constructor sets it.
     */
    public final int kind;
    /**
     * Chooses between the unlocked list and banner on one side and the locked header, price card
     * and purchase actions on the other.
     */
    public final boolean unlocked;
    public final SpeedListState settings;
    public final Action modifier;
    public final ScrollState scrollState;
    public final FsPolicy points;
    public final BillingStatus pricing;
    public final j52 pricingProvider;
    public final Action leadingModifier;
    public final Action trailingModifier;

    public ProUpgradeSection(SpeedListState settingsState, boolean unlocked, Action action, ScrollState scrollPosition, FsPolicy points, BillingStatus pricing, j52 pricingProvider, Action leadingModifier, Action trailingModifier) {
        this.kind = 0;
        this.settings = settingsState;
        this.unlocked = unlocked;
        this.modifier = action;
        this.scrollState = scrollPosition;
        this.points = points;
        this.pricing = pricing;
        this.pricingProvider = pricingProvider;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When shouldExecute returns false, the whole group is skipped with
                // skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Padding padding = SizeModifiers.fillMaxSize;
                    SpeedListState speedListState = this.settings;
                    // The content lambda is a new kind 1 instance that carries the same fields, so
                    // both stages render from one set of inputs.
                    Surfaces.surface(padding, null, speedListState.background, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(5579296, new ProUpgradeSection(this.unlocked, speedListState, this.modifier, this.scrollState, this.points, this.pricing, this.pricingProvider, this.leadingModifier, this.trailingModifier), composer), composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Padding padding2 = SizeModifiers.fillMaxSize;
                    boolean isUnlocked = this.unlocked;
                    // The non-short-circuit | makes both changed checks run on every pass, so each
                    // input is compared every time.
                    boolean unlockedChanged = composer2.changedBoolean(isUnlocked);
                    SpeedListState speedListState2 = this.settings;
                    boolean changed = unlockedChanged | composer2.changed(speedListState2);
                    Object remembered = composer2.rememberedValue();
                    // The ActionDispatcher2 is rebuilt only when unlocked or settings changed, or
                    // when nothing is remembered yet; otherwise recompositions reuse the same
                    // instance.
                    if (changed || remembered == ComposerDefaults.EMPTY) {
                        remembered = new ActionDispatcher2(isUnlocked, speedListState2, 2);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The outer column fills the screen and applies the remembered dispatcher
                    // through withBlock.
                    Modifier2 columnModifier = LayoutHelpers.applyInsets(CommonUtils.withBlock(padding2, (Function1) remembered), LayoutHelpers.rememberInsets(composer2));
                    Arrangement arrangement = ProScreenParts.top;
                    VerticalBias verticalBias = Alignments.verticalTopBias;
                    Measure measure = MeasureState.columnMeasurePolicy(arrangement, verticalBias, composer2, 0);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    Ref localMap = composer2.currentCompositionLocalMap();
                    Modifier2 materialized = ProScreenParts.materializeModifier(composer2, columnModifier);
                    GroupHolder.COMPANION.getClass();
                    // emit the outer column node
                    composer2.startReusableNode();
                    boolean inserting = composer2.inserting;
                    NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
                    // On first composition a new layout node is created; on later passes the
                    // existing node is reused and only its setters run.
                    if (inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    // The setters run after the node is started so they target this node: measure
                    // policy, locals, key hash, default handler, then modifier.
                    StorageUtilsKt.updateComposerValue(setMeasurePolicy, composer2, measure);
                    NodeSetter setLocalMap = NodeSetters.setCompositionLocalMap;
                    StorageUtilsKt.updateComposerValue(setLocalMap, composer2, localMap);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    StorageUtilsKt.updateComposerValue(setKeyHash, composer2, keyHashValue);
                    StorageUtilsKt.installDefaultHandler(composer2);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    StorageUtilsKt.updateComposerValue(setModifier, composer2, materialized);
                    String stringResource = AppUtilsKt.stringResource(R.string.settings_section_pro, composer2);
                    ScrollState scrollPosition = this.scrollState;
                    // Tells the header whether the content is scrolled: offset 0 gives false, and
                    // any positive offset gives true.
                    boolean scrolled = scrollPosition.offset.getIntValue() > 0;
                    Action action3 = this.modifier;
                    ComposeComponents.drawSettingsPage(stringResource, action3, scrolled, composer2, 0);
                    // The content takes the leftover height through weight 1 with fill, scrolls
                    // with scrollState and is padded; it sits between the header and the footer.
                    Modifier2 contentModifier = PaddingModifiers.padding(ComposableLambdas.verticalScroll(new LayoutWeight(1.0f, true), scrollPosition), 20.0f, 12.0f, 20.0f, 12.0f);
                    Measure measure2 = MeasureState.columnMeasurePolicy(new Dp(18.0f, new Assertions(4)), verticalBias, composer2, 6);
                    int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    Ref localMap2 = composer2.currentCompositionLocalMap();
                    Modifier2 materialized2 = ProScreenParts.materializeModifier(composer2, contentModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    StorageUtilsKt.updateComposerValue(setMeasurePolicy, composer2, measure2);
                    StorageUtilsKt.updateComposerValue(setLocalMap, composer2, localMap2);
                    // Unlike the outer node, this node sets its key hash through
                    // updateCompositeKeyHash and does not install the default handler.
                    HashingUtils.updateCompositeKeyHash(keyHash2, composer2, setKeyHash, composer2);
                    StorageUtilsKt.updateComposerValue(setModifier, composer2, materialized2);
                    FsPolicy fsPolicy = this.points;
                    // Separate replace groups with distinct keys keep the unlocked and locked
                    // branches from sharing slots when the flag flips.
                    if (isUnlocked) {
                        composer2.startReplaceGroup(1801209836);
                        fsPolicy.getClass();
                        // The unlocked list is the policy's unlock points followed by the help and
                        // limits strings.
                        ProScreenParts.unlockedPointList(ListUtils.plus(ProScreenParts.unlockPoints(fsPolicy), (Iterable) ArrayUtils.asList(new Integer[]{Integer.valueOf(R.string.unlock_point_help), Integer.valueOf(R.string.unlock_point_limits)})), composer2, 0);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1801290281);
                        ProScreenParts.lockedHeader(0, composer2);
                        // The locked state shows a header above the same points, without the two
                        // extra strings.
                        ProScreenParts.pointList(ProScreenParts.unlockPoints(fsPolicy), composer2, 0);
                        composer2.end(false);
                    }
                    // Closes the content column, so the footer below becomes its sibling rather
                    // than its child.
                    composer2.end(true);
                    Modifier2 footerModifier = PaddingModifiers.paddingWithDefaults(Modifier.COMPANION, 20.0f, 0.0f, 20.0f, 24.0f, 2);
                    Measure measure3 = MeasureState.columnMeasurePolicy(arrangement, verticalBias, composer2, 0);
                    int keyHash3 = Long.hashCode(composer2.compoundKeyHash);
                    Ref localMap3 = composer2.currentCompositionLocalMap();
                    Modifier2 materialized3 = ProScreenParts.materializeModifier(composer2, footerModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    StorageUtilsKt.updateComposerValue(setMeasurePolicy, composer2, measure3);
                    StorageUtilsKt.updateComposerValue(setLocalMap, composer2, localMap3);
                    HashingUtils.updateCompositeKeyHash(keyHash3, composer2, setKeyHash, composer2);
                    StorageUtilsKt.updateComposerValue(setModifier, composer2, materialized3);
                    // The footer mirrors the content branch: when unlocked, a done banner wired to
                    // the shared action; otherwise the price and purchase controls.
                    if (isUnlocked) {
                        composer2.startReplaceGroup(693821809);
                        ButtonComponents.ErrorBanner(AppUtilsKt.stringResource(R.string.unlock_done, composer2), action3, null, null, false, composer2, 0, 28);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(693943236);
                        BillingStatus billingStatus = this.pricing;
                        ProScreenParts.priceCard(billingStatus, this.pricingProvider, composer2, 0);
                        ProScreenParts.purchaseActions(billingStatus, this.leadingModifier, this.trailingModifier, action3, composer2, 0);
                        composer2.end(false);
                    }
                    composer2.end(true);
                    // This second end(true) closes the outer column that was opened first.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    public ProUpgradeSection(boolean unlocked, SpeedListState settingsState, Action action, ScrollState scrollPosition, FsPolicy points, BillingStatus pricing, j52 pricingProvider, Action leadingModifier, Action trailingModifier) {
        this.kind = 1;
        this.unlocked = unlocked;
        this.settings = settingsState;
        this.modifier = action;
        this.scrollState = scrollPosition;
        this.points = points;
        this.pricing = pricing;
        this.pricingProvider = pricingProvider;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
    }
}
