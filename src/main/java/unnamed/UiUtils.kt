/*
 * Holds top-level helpers for several layers of one program: probing a block device for a
 * container by checking its first block, checkpoint descriptors, checksums and feature bits;
 * building USB mass-storage command wrappers; reading big-endian integers; and coroutine and flow
 * utilities for delays, cancellation, first-match search and state sharing. Most of the file is
 * composable drawing code. Each drawing function opens a restart group, folds per-parameter change
 * bits into a `dirty` mask, then either does its work or skips to the group end. It registers a
 * restarter holding its arguments so it can be recomposed on its own. Remembered values are read
 * and written in a fixed order, so the order of `rememberedValue` calls in each function must stay
 * as it is.
 */
@file:JvmName("UiUtils")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.RuntimeShader
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.ExtractedText
import com.ralsafen.ntfsforge.R
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.xmlpull.v1.XmlPullParserException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.SyncStateHolder as TooltipState
import unnamed.vz as ContextElement
import unnamed.CancellableContinuationImpl as CancellableWaiter
import unnamed.Delayed as DelaySource
import unnamed.DelayDefaults as DefaultDelaySource
import unnamed.Entry as MutableStateStream
import unnamed.g00 as LaunchScope

val emptyCounter: Marker = Marker(10)

val emptyStackTrace: Array<StackTraceElement> = arrayOf()

val emptyLock: LockObject = LockObject()

val defaultCornerShape: ShapeRole = ShapeRole.CornerExtraLargeTop

val defaultContentColor: ColorRole = ColorRole.OnSurfaceVariant

val defaultAlpha: Float = 4.0f

val defaultPadding: Float = 32.0f

val defaultStrokeWidth: Float = 1.0f

val defaultContentColorAlias: ColorRole = defaultContentColor

/**
 * Equals the 0.38f alpha that DrawGlowSurface applies to content colors when it builds disabled
 * colors.
 */
val defaultDisabledAlpha: Float = 0.38f

/**
 * Callback base with two entry points: failures arrive through onError and everything else through
 * onSignal.
 */
abstract class LoaderCallback {
    abstract fun onFailure(error: Throwable)

    abstract fun onEvent(signal: Signal)
}

/**
 * Returns the valid checkpoint block with the largest 64-bit value at offset 16, or null when the
 * descriptor count is out of range or no block passes the type, magic and checksum tests.
 */
fun findLatestCheckpoint(reader: BlockReader, superblock: ByteArray, blockSize: Int): BlockEntry? {
    val descBlocks: Long = SharedUtils.readUInt32LE(104, superblock)
    // Rejects a count with bit 31 set, a count of zero, or a count above 4096. With block sizes
    // capped at 65536 by readVolumeInfo, the largest read is 4096 × 65536 = 268,435,456 bytes,
    // which still fits the Int passed to read.
    if ((descBlocks and 0x80000000L) != 0L || descBlocks == 0L || descBlocks > 4096L) {
        return null
    }
    // The descriptor area's first block number, stored as a 64-bit value at offset 112; it is
    // multiplied by the block size to form a byte offset.
    val descBase: Long = SharedUtils.readUInt64LE(112, superblock)
    val size: Long = blockSize.toLong()
    // Reads the whole descriptor area in one call. For example, blockSize 4096 and descBlocks 8
    // read 32768 bytes starting at byte descBase × 4096.
    val area: ByteArray = reader.read((size * descBlocks).toInt(), descBase * size)
    val span: IntSpan = Kit.range(0, descBlocks.toInt())
    val candidates: ArrayList<BlockEntry> = ArrayList(Common.sizeOrDefault(span, 10))
    val spanIterator: Iterator<*> = span.iterator()
    while (true) {
        // The span's iterator is cast to IntSpanIterator so that the loop can use hasMore and
        // nextInt directly.
        val indices: IntSpanIterator = spanIterator as IntSpanIterator
        if (!indices.hasMore) {
            break
        }
        val index: Int = indices.nextInt()
        // Cuts out block `index` as bytes [index × blockSize, (index + 1) × blockSize). Every
        // slice therefore has exactly blockSize bytes.
        val data: ByteArray = ArrayUtils.slice(area, index * blockSize, (index + 1) * blockSize)
        // Records the block number of this slice, which is the area base plus the slice index,
        // next to its bytes.
        val address: Long = index + descBase
        candidates.add(BlockEntry(data, address))
    }

    val valid: ArrayList<BlockEntry> = ArrayList()
    val count: Int = candidates.size
    var position = 0
    while (position < count) {
        val entry: BlockEntry = candidates[position]
        position++
        val data: ByteArray = entry.data as ByteArray
        // Keeps a block only when the low 16 bits of the word at offset 24 equal 1 and the word at
        // offset 32 matches the same magic that readVolumeInfo checks in block zero.
        if ((SharedUtils.readUInt32LE(24, data) and 0xffffL) == 1L && SharedUtils.readUInt32LE(32, data) == 1112758350L) {
            // Computes the same checksum as verifyChecksum, inline: 32-bit little-endian words
            // from offset 8 to the end are summed modulo 2^32−1, and any trailing 1 to 3 bytes are
            // ignored.
            val stored: Long = SharedUtils.readUInt64LE(0, data)
            var offset = 8
            var sum1 = 0L
            var sum2 = 0L
            while (true) {
                val next: Int = offset + 4
                if (next > data.size) {
                    break
                }
                sum1 = (SharedUtils.readUInt32LE(offset, data) + sum1) % 4294967295L
                sum2 = (sum2 + sum1) % 4294967295L
                offset = next
            }
            // The low half of the expected checksum is the complement of (sum1 + sum2) modulo
            // 2^32−1. The high half is the complement of (sum1 + low). The block is kept only if
            // both halves equal the stored 8 bytes.
            val low: Long = 4294967295L - (sum1 + sum2) % 4294967295L
            if (stored == (((4294967295L - (sum1 + low) % 4294967295L) shl 32) or low)) {
                valid.add(entry)
            }
        }
    }

    // Pick the checkpoint with the highest transaction id
    val iterator: Iterator<BlockEntry> = valid.iterator()
    if (!iterator.hasNext()) {
        return null
    }
    // The first valid block is the starting best. Later blocks replace it only when their value is
    // strictly larger, so on a tie the earlier block in the area wins.
    var best: BlockEntry = iterator.next()
    if (iterator.hasNext()) {
        var bestXid: Long = SharedUtils.readUInt64LE(16, best.data as ByteArray)
        do {
            val candidate: BlockEntry = iterator.next()
            val xid: Long = SharedUtils.readUInt64LE(16, candidate.data as ByteArray)
            if (bestXid < xid) {
                best = candidate
                bestXid = xid
            }
        } while (iterator.hasNext())
    }
    return best
}

fun readVolumeInfo(device: BlockDevice, startBlock: Long): ProbeResult {
    // Bytes available from startBlock to the end of the device. Anything under 4096 cannot hold
    // the first container block and is reported as not detected without any read.
    val available: Long = (device.blockCount() - startBlock) * device.blockSize()
    val reader: BlockReader = BlockReader(device, startBlock, 1)
    return if (available < 4096L) {
        NotDetected.instance
    } else {
        try {
            // Reads 4096 bytes first. That is enough to hold the magic and the block-size field
            // before the real block size is known.
            var block: ByteArray = reader.read(4096, 0L)
            // Container superblock magic
            if (SharedUtils.readUInt32LE(32, block) != 1112758350L) {
                return NotDetected.instance
            } else {
                val blockSize: Long = SharedUtils.readUInt32LE(36, block)
                // The block size must be a power of two from 4096 to 65536. For example, 16384
                // passes because 16383 and 16384 share no bits, while 12288 fails because 12287
                // and 12288 share bit 12.
                if (!(4096L <= blockSize && blockSize < 65537L && ((blockSize - 1L) and blockSize) == 0L)) {
                    return Unsupported("block size $blockSize")
                }

                // When the block is larger than 4096, block zero is read again at full size so
                // that its checksum covers the whole block.
                if (blockSize != 4096L) {
                    block = reader.read(blockSize.toInt(), 0L)
                }

                if (!verifyChecksum(block)) {
                    return Unsupported("block zero checksum")
                } else {
                    // The checkpoint search reuses block zero as the superblock, which supplies
                    // the descriptor count at offset 104 and the descriptor base at offset 112.
                    val checkpoint: BlockEntry = findLatestCheckpoint(reader, block, blockSize.toInt())
                        ?: return Unsupported("no valid checkpoint superblock")
                    val data: ByteArray = checkpoint.data as ByteArray
                    (checkpoint.address as Number).toLong()
                    // Feature and size checks run against the latest checkpoint copy, not block
                    // zero. Any reason string turns the result into Unsupported.
                    val reason: String? = validateContainerFeatures(available, data)
                    return if (reason != null) Unsupported(reason) else Detected(ContainerInfo(device, startBlock, data, null))
                }
            }
        } catch (e: DeviceIoException) {
            ReadFailed(e.error)
        } catch (e: TransferException) {
            ReadFailed(e.error)
        } catch (e: FormatException) {
            Unsupported(e.kind + ": " + e.detail)
        } catch (e: StructureException) {
            Unsupported(e.kind + ": " + e.detail)
        }
    }
}

fun combineContexts(element: ContextElement, context: ContextSet): ContextSet {
    // An empty context is replaced by the element outright. Otherwise the context is folded with
    // IndexedOperation(15), starting from the element.
    return if (context === EmptyContext.instance) element else context.fold(IndexedOperation(15), element) as ContextSet
}

/**
 * Returns null when the container can be used, or a short reason string otherwise. The features
 * word is at offset 64, the block count at offset 40 and the block size at offset 36.
 */
fun validateContainerFeatures(deviceBytes: Long, superblock: ByteArray): String? {
    val features: Long = SharedUtils.readUInt64LE(64, superblock)
    val blockCount: Long = SharedUtils.readUInt64LE(40, superblock)
    val containerBytes: Long = SharedUtils.readUInt32LE(36, superblock) * blockCount
    // The order of the tests matters. Bit 256 is tested before the unknown-bits test, so features
    // 0x102 report "a Fusion container" rather than incompatible features. Features 0x1 lack bit 2
    // and report version 1. Features 0x6 have bit 4 outside the allowed bits 1 and 2 and report
    // "incompatible features 0x6".
    return if ((256L and features) != 0L) {
        "a Fusion container"
    } else if ((2L and features) == 0L) {
        "container format version 1"
    } else if ((features and 3L.inv()) != 0L) {
        val message: StringBuilder = StringBuilder("incompatible features 0x")
        Tokens.checkRadix(16)
        // Long.toString with radix 16 prints the features in lowercase hex with no padding.
        val string: String = java.lang.Long.toString(features, 16)
        message.append(string)
        message.toString()
    } else if (containerBytes > deviceBytes) {
        "container of " + containerBytes + " bytes runs past the device's " + deviceBytes
    } else {
        null
    }
}

/**
 * Starts a job that runs a ShareBlock into a new state stream, seeded with initialValue, and
 * returns the stream together with that job.
 */
fun launchWithDispatcher(source: SourceStream, scope: LaunchScope, start: StartStrategy, initialValue: Float?): StateHandle {
    val eagerStart: StartPolicy = StartPolicy.default
    val config: SharingConfig = SharingConfig(15, source, EmptyContext.instance)
    val state: MutableStateStream = ComposeUtils.stateOf(initialValue)
    val configContext: ContextSet = config.context as ContextSet
    val upstream: Stream = config.upstream as Stream
    // Only the EagerStart strategy gets the DEFAULT start mode. Every other strategy is started
    // UNDISPATCHED.
    val mode: StartMode = if (start == EagerStart.instance) StartMode.DEFAULT else StartMode.UNDISPATCHED
    val block: ShareBlock = ShareBlock(start, upstream, state, initialValue, null, 6)
    // Merges the scope's context with the sharing config's context. The default dispatcher is
    // added only when the result has no interceptor and is not already that dispatcher.
    var context: ContextSet = SharedUtils.newContext(scope.scopeContext(), configContext, true)
    val defaultDispatcher: Dispatcher = DispatcherHolder.defaultDispatcher
    if (context !== defaultDispatcher && context.get<Any?>(SharedKeys.interceptorKey) == null) {
        context = context.plus(defaultDispatcher)
    }

    val job: StandaloneJob = if (mode == StartMode.LAZY) {
        LazyJob(context, block)
    } else {
        StandaloneJob(context, true)
    }

    // The job is passed both as the job to start and as the receiver of the block, then returned
    // inside the handle so that the caller can cancel it.
    job.start(mode, job, block)
    return StateHandle(state, job)
}

/**
 * Converts the editor state into the full-text form that Android input methods request.
 */
fun EditorValue.toExtractedText(): ExtractedText {
    val extractedText: ExtractedText = ExtractedText()
    val text: String = this.annotated.text
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    // A partialStartOffset of −1 tells the input method that the whole text is supplied rather
    // than a changed range.
    extractedText.partialStartOffset = -1
    val selection: Long = this.selection
    // The selection is one packed Long, and SelectionRange splits it into start and end offsets.
    extractedText.selectionStart = SelectionRange.start(selection)
    extractedText.selectionEnd = SelectionRange.end(selection)
    // Flag 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when the text has no newline
    // character.
    extractedText.flags = if (!TextSearch.contains(this.annotated.text, '\n')) 1 else 0
    return extractedText
}

/**
 * Get a friendly name for a packed color model.
 */
fun colorSpaceName(containerId: Long): String = when {
    // Each id is compared exactly as a 64-bit value, so any other packing, even one close to
    // these, gives "Unknown".
    longEquals(containerId, 12884901888L) -> "Rgb"
    longEquals(containerId, 12884901889L) -> "Xyz"
    longEquals(containerId, 12884901890L) -> "Lab"
    longEquals(containerId, 17179869187L) -> "Cmyk"
    else -> "Unknown"
}

/**
 * Masking each byte with 0xff undoes sign extension. For example, bytes 0x12, 0x34 give 0x1234,
 * and 0xFF, 0x00 give 65280 rather than a negative number. Both offset and offset + 1 must be
 * inside the array.
 */
fun readUint16BE(offset: Int, bytes: ByteArray): Int {
    val high: Int = (bytes[offset].toInt() and 0xff) shl 8
    return (bytes[offset + 1].toInt() and 0xff) or high
}

/**
 * Built from two 16-bit halves and returned as a Long, so values of 2^31 and above stay positive.
 * For example, bytes 0x80 0 0 0 give 2147483648.
 */
fun readUint32BE(offset: Int, bytes: ByteArray): Long {
    val high: Long = readUint16BE(offset, bytes).toLong() shl 16
    return readUint16BE(offset + 2, bytes).toLong() or high
}

/**
 * The shift puts the first four bytes in the top half. A result of 2^63 or more comes out as a
 * negative Long, so callers must treat it as unsigned.
 */
fun readUint64BE(offset: Int, bytes: ByteArray): Long {
    val high: Long = readUint32BE(offset, bytes) shl 32
    return readUint32BE(offset + 4, bytes) or high
}

/**
 * Runs block with value and a continuation that carries `context`, and installs that context's
 * thread-local state around the call.
 */
suspend fun invokeWithReceiver(context: ContextSet, value: Any?, countOrElement: Any?, block: Lambda2?): Any? {
    // The old thread state is saved before the block runs, and the finally block restores it. The
    // restore also happens when the block suspends, because the suspend lambda then returns at
    // once.
    val oldValue: Any? = Interop.updateThreadContext(context, countOrElement)
    try {
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val frame = FrameContinuation(continuation, context)
            if (block == null) {
                Kit.invokeWrapped(block, value, frame)
            } else {
                // The arity check comes before the direct invoke, so a lambda that takes a number
                // of arguments other than two is rejected before it is called.
                MiscUtils.checkFunctionArity(2, block)
                block.invoke(value, frame)
            }
        }
    } finally {
        Interop.restoreThreadContext(context, oldValue)
    }
}

fun DrawTooltipBox(anchor: TooltipAnchor, description: ComposableContent, state: TooltipState, content: ComposableContent, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1221877520)
    // When the caller left anchor's bits (6) empty, this function compares anchor itself.
    // Otherwise it trusts the caller's bits. The same pattern repeats for each later slot.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changed(anchor)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(description)) 32 else 16
    }

    if ((changed and 0x180) == 0) {
        // Bit 0x200 selects instance comparison for state instead of equality comparison, and the
        // dirty bits are set the same way in both cases.
        val stateChanged: Boolean = if ((changed and 0x200) == 0) composer.changed(state) else composer.changedInstance(state)
        dirty = dirty or if (stateChanged) 256 else 128
    }

    val modifier: BaseModifier = BaseModifier.instance
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 2048 else 1024
    }

    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(null)) 16384 else 8192
    }

    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composer.changedBoolean(false)) 131072 else 65536
    }

    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composer.changedBoolean(true)) 1048576 else 524288
    }

    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (composer.changedBoolean(false)) 8388608 else 4194304
    }

    if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 67108864 else 33554432
    }

    // Mask 0x2492493 covers bit 0 and the low bit of each of the nine slots. 38347922 is every
    // "same" bit with bit 0 clear, so the box is skipped only when nothing changed.
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        val empty: Marker = RememberSentinel.empty
        // First remembered slot: a scope created once and then reused across recompositions.
        var scopeValue: Any? = composer.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = EffectUtils.rememberScope(composer)
            composer.updateRememberedValue(scopeValue)
        }

        val scope: UiScope = scopeValue as UiScope
        // Second remembered slot: a mutable Boolean starting at false. It is shared by the
        // description popup and the label, so both see the same flag.
        var flagValue: Any? = composer.rememberedValue()
        if (flagValue === empty) {
            flagValue = StateUtils.mutableStateOf(false)
            composer.updateRememberedValue(flagValue)
        }

        val flagState: MutableValue = flagValue as MutableValue
        val policy = BoxLayout.measurePolicy(SharedKeys.topStartAlignment, false)
        val keyHash: Int = ComposeUtils.compositeKeyHash(composer)
        val locals: LocalMap = composer.currentLocalMap()
        val materialized: UiModifier = Common.materialize(composer, modifier)
        // Starts a layout node. A new node is created while inserting and the existing one is
        // reused otherwise. Measure policy, locals, key hash and modifier are then set on it in
        // that order.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(LayoutFactories.layoutNode)
        } else {
            composer.useNode()
        }

        StateUtils.setProperty(NodeSetters.setMeasurePolicy, composer, policy)
        StateUtils.setProperty(NodeSetters.setLocals, composer, locals)
        val setKeyHash: IndexedOperation = NodeSetters.setKeyHash
        // The key hash is written only on insert or when the remembered value differs, which
        // avoids rewriting an unchanged node.
        if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Snippets.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }

        StateUtils.setProperty(NodeSetters.setModifier, composer, materialized)
        // The description popup is composed only while the tooltip state is visible. The else
        // branch opens an empty group under another key so that both cases keep a group in this
        // position.
        if (state.isVisible()) {
            composer.startReplaceGroup(-1891243071)
            DrawTooltipDescription(
                anchor,
                state,
                scope,
                false,
                flagState,
                description,
                composer,
                (dirty and 0xe) or 0x30000 or ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shl 15) and 0x380000)
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1890863476)
            composer.end(false)
        }

        DrawTooltipLabel(
            state,
            flagState,
            content,
            composer,
            ((dirty shr 18) and 0xe) or 0x180 or ((dirty shr 3) and 0x70) or ((dirty shr 12) and 0x1c00) or
                (0xe000 and (dirty shl 3)) or ((dirty shr 9) and 0x70000)
        )
        composer.end(true)
        // The dispose lambda is rebuilt when state's pair reads 256, or when instance comparison
        // is in use and the state instance changed.
        val invalid: Boolean = (dirty and 0x380) == 256 || ((dirty and 0x200) != 0 && composer.changedInstance(state))
        var disposer: Any? = composer.rememberedValue()
        if (invalid || disposer === empty) {
            disposer = DisposeLambda(10, state)
            composer.updateRememberedValue(disposer)
        }

        // The disposable effect is keyed on state, so it is disposed and run again whenever a
        // different state object arrives.
        EffectUtils.disposableEffect(state, disposer as Lambda1, composer)
    } else {
        composer.skipToGroupEnd()
    }

    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.restartBlock = TooltipBoxRestarter(anchor, description, state, content, changed)
    }
}

/**
 * Provides one composition-local value to content and keeps the composer's provider bookkeeping in
 * step.
 */
fun ProvideLocalValue(provision: LocalProvision, content: Lambda2, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-149765515)
    val invalidStack: FlagStack = composer.providerUpdatesStack
    var locals: LocalMap = composer.currentLocalMap()
    composer.startGroup(201, GroupKeys.providerKey)
    // The previous holder is remembered in the provider group. On the first pass the slot is empty
    // and previous is null.
    val remembered: Any? = composer.rememberedValue()
    val previous: ValueHolder? = if (ComposeUtils.areEqual(remembered, RememberSentinel.empty)) {
        null
    } else {
        remembered as ValueHolder
    }

    val key: LocalKey = provision.key
    val holder: ValueHolder = key.updatedHolder(provision, previous)
    // Equality with the previous holder decides whether the remembered slot is rewritten, and
    // later whether the old locals can be kept.
    val unchanged: Boolean = holder == previous
    if (!unchanged) {
        composer.updateRememberedValue(holder)
    }

    val invalid: Boolean
    if (composer.inserting) {
        // While inserting, the value is added when the provision overrides or the key is not
        // already present. A non-overriding provision leaves an inherited value in place.
        if (provision.overrides || !locals.containsKey(key)) {
            locals = locals.putValue(key, holder)
        }

        composer.writerHasProvider = true
        invalid = false
    } else {
        val reader: SlotCursor = composer.reader
        // When not inserting, the locals map stored with the current group is read back so that it
        // can be compared by identity afterwards.
        val oldValue: Any? = reader.auxAt(reader.currentGroup, reader.groups)
        val oldLocals: LocalMap = oldValue as LocalMap
        // The old map is kept when the composer is skipping with an unchanged holder, or when a
        // non-overriding key already exists, and only while providers are not already invalid.
        // Otherwise the new value is put into the map.
        if (composer.isSkipping() && unchanged || !provision.overrides && locals.containsKey(key)) {
            if (unchanged && !composer.providersInvalid || !composer.providersInvalid) {
                locals = oldLocals
            }
        } else {
            locals = locals.putValue(key, holder)
        }

        // Invalid when reusing, or when the resulting map is not the same object as the stored
        // one.
        invalid = composer.reusing || oldLocals !== locals
    }

    if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(locals)
    }

    // The previous providersInvalid flag is pushed here and popped after content runs, so nested
    // providers restore their parent's flag when they finish.
    invalidStack.push(if (composer.providersInvalid) 1 else 0)
    composer.providersInvalid = invalid
    composer.providerCache = locals
    // Group 202 carries the locals as its data. Content receives its own change bits moved from
    // slot 1 (0x70) to slot 0 (0xe).
    composer.start(202, 0, GroupKeys.providerValuesKey, locals)
    content.invoke(composer, (changed shr 3) and 0xe)
    // Two ends close group 202 and then group 201. They must stay paired with the two starts
    // above.
    composer.end(false)
    composer.end(false)
    composer.providersInvalid = invalidStack.pop() != 0
    composer.providerCache = null
    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.restartBlock = ProviderRestarter(changed, 5, provision, content)
    }
}

/**
 * Provides several composition-local values at once and follows the same group and flag discipline
 * as ProvideLocalValue.
 */
fun ProvideLocalValues(provisions: Array<LocalProvision>, content: Lambda2, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(415205898)
    val invalidStack: FlagStack = composer.providerUpdatesStack
    val parentLocals: LocalMap = composer.currentLocalMap()
    composer.startGroup(201, GroupKeys.providerKey)
    val locals: LocalMap
    val invalid: Boolean
    if (composer.inserting) {
        locals = composer.updateProviderMapGroup(parentLocals, SharedUtils.providerMap(provisions, parentLocals, LocalMap.empty))
        composer.writerHasProvider = true
        invalid = false
    } else {
        val reader: SlotCursor = composer.reader
        // Slot 0 of the current group holds the previous merged locals and slot 1 holds the
        // previous provided values.
        val oldLocals: LocalMap = reader.groupSlot(reader.currentGroup, 0) as LocalMap
        val valuesReader: SlotCursor = composer.reader
        val oldValues: LocalMap = valuesReader.groupSlot(valuesReader.currentGroup, 1) as LocalMap
        val newValues: LocalMap = SharedUtils.providerMap(provisions, parentLocals, oldValues)
        // When skipping, not reusing, and the new values equal the old ones, the whole group is
        // skipped. Its node count is added to the running count and the old locals are kept.
        if (composer.isSkipping() && !composer.reusing && oldValues == newValues) {
            val count: Int = composer.groupNodeCount
            composer.groupNodeCount = composer.reader.skipGroup() + count
            locals = oldLocals
            invalid = false
        } else {
            locals = composer.updateProviderMapGroup(parentLocals, newValues)
            // Invalid when reusing, or when the rebuilt locals differ from the stored ones by
            // equality, not identity.
            invalid = composer.reusing || !ComposeUtils.areEqual(locals, oldLocals)
        }
    }

    if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(locals)
    }

    invalidStack.push(if (composer.providersInvalid) 1 else 0)
    composer.providersInvalid = invalid
    composer.providerCache = locals
    composer.start(202, 0, GroupKeys.providerValuesKey, locals)
    content.invoke(composer, (changed shr 3) and 0xe)
    composer.end(false)
    composer.end(false)
    composer.providersInvalid = invalidStack.pop() != 0
    composer.providerCache = null
    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.restartBlock = ProviderRestarter(changed, 4, provisions, content)
    }
}

fun DrawGlowSurface(
    changed: Int,
    content: ComposableContent,
    onClick: Lambda0,
    composer: UiComposer,
    colors: GlowColors,
    modifier: UiModifier,
    shape: ShapeSpec,
    enabled: Boolean,
) {
    var enabledValue: Boolean = enabled
    composer.startRestartGroup(1413012038)
    // Only onClick and content are compared here. The fixed bits ORed in mark the modifier,
    // enabled, colors and shape slots, which this function resolves itself.
    val base: Int = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }

    var withDefaults: Int = base or 0x1b0
    if ((changed and 0xc00) == 0) {
        withDefaults = base or 0x5b0
    }

    var dirty: Int = withDefaults or 0x6000
    if ((0x30000 and changed) == 0) {
        dirty = 0x16000 or withDefaults
    }

    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 1048576 else 524288
    }

    val resolvedColors: GlowColors
    val resolvedModifier: UiModifier
    val resolvedShape: ShapeSpec
    // Mask 0x92493 covers bit 0 and seven slots, and 599186 is all their "same" bits. The body
    // runs unless every slot is unchanged.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        composer.startDefaults()
        val flags: Int
        // When bit 0 is set and defaults are still valid, the caller's colors, modifier and shape
        // are used as given. Otherwise the defaults below are computed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            flags = dirty and 0x71c00.inv()
            resolvedColors = colors
            resolvedModifier = modifier
            resolvedShape = shape
        } else {
            val contentColor: Long = composer.consume(ContentLocals.contentColor) as Long
            val scheme: SchemeColors = composer.consume(SchemeLocals.scheme) as SchemeColors
            // Glow colors are cached on the scheme object after the first build. The first build
            // has unspecified containers, the current content color, and that color at 0.38 alpha
            // for disabled content.
            var cached: GlowColors? = scheme.glowColors
            if (cached == null) {
                val unspecified: Long = ColorValue.unspecified
                cached = GlowColors(unspecified, contentColor, unspecified, ColorValue.withAlpha(0.38f, contentColor))
                scheme.glowColors = cached
            }

            val currentContent: Long = cached.contentColor
            // When the cached content color differs from the current content color, a new
            // GlowColors is built with the same containers and updated content colors. A content
            // or disabled value equal to 16L keeps the cached value instead.
            if (!ColorValue.sameColor(currentContent, contentColor)) {
                val disabledContent: Long = ColorValue.withAlpha(0.38f, contentColor)
                val container: Long = cached.containerColor
                val disabledContainer: Long = cached.disabledContainerColor
                val newContent: Long = if (contentColor == 16L) currentContent else contentColor
                val newDisabledContent: Long = if (disabledContent == 16L) cached.disabledContentColor else disabledContent
                cached = GlowColors(container, newContent, disabledContainer, newDisabledContent)
            }

            resolvedColors = cached
            resolvedShape = ShapeTokens.resolve(Tokens.iconButtonShape, composer)
            flags = dirty and 0x71c00.inv()
            resolvedModifier = BaseModifier.instance
            // The default path sets modifier to BaseModifier.instance, shape to the icon-button
            // token shape, and enabled to true.
            enabledValue = true
        }

        // Clearing 0x71c00 drops the bits of the slots replaced by defaults. The shifts then move
        // the remaining pairs into DrawGlowLayer's slot order.
        composer.endDefaults()
        val shifted: Int = flags shl 3
        DrawGlowLayer(
            ((flags shr 3) and 0xe) or (shifted and 0x70) or (flags and 0x380) or (shifted and 0x70000) or (flags and 0x380000),
            content,
            onClick,
            composer,
            resolvedColors,
            resolvedModifier,
            resolvedShape,
            enabledValue
        )
    } else {
        composer.skipToGroupEnd()
        resolvedColors = colors
        resolvedModifier = modifier
        resolvedShape = shape
    }

    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
        // The restarter receives the resolved values, so a scoped recomposition reuses what was
        // chosen on this pass.
        restartScope.restartBlock =
            GlowSurfaceRestarter(onClick, resolvedModifier, enabledValue, resolvedColors, resolvedShape, content, changed)
    }
}

fun DrawGlowLayer(
    changed: Int,
    content: ComposableContent,
    onClick: Lambda0,
    composer: UiComposer,
    colors: GlowColors,
    modifier: UiModifier,
    shape: ShapeSpec,
    enabled: Boolean,
) {
    composer.startRestartGroup(-1134296466)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 32 else 16
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedBoolean(enabled)) 256 else 128
    }

    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(shape)) 2048 else 1024
    }

    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(colors)) 16384 else 8192
    }

    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changed(null)) 131072 else 65536
    }

    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 1048576 else 524288
    }

    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        composer.startReplaceGroup(977045485)
        // The interaction tracker is created once in its own replace group and is shared by the
        // clickable and its ripple.
        var trackerValue: Any? = composer.rememberedValue()
        if (trackerValue === RememberSentinel.empty) {
            trackerValue = InteractionTracker()
            composer.updateRememberedValue(trackerValue)
        }

        val tracker: InteractionTracker = trackerValue as InteractionTracker
        composer.end(false)
        val sizePolicy: SizePolicy = InteractiveSizes.policy
        val sized: UiModifier = modifier.then(MinimumSizeModifier.instance)
        val padding: Float = Tokens.horizontalPadding
        // The packed size is the icon size plus twice the horizontal padding in width, and 40 in
        // height.
        val size: Long = MiscUtils.packSize(Tokens.iconSize + (padding + padding), 40.0f)
        val insets: InsetSpec = Sizing.defaultInsets
        // The chain applies in this order: minimum size, fixed size, clip to shape, background in
        // the container color (or the disabled container color), then clickable with a ripple and
        // onClick.
        val clickableModifier: UiModifier = Interop.clickable(
            withBackground(
                Interop.clip(Sizing.size(sized, PackedSize.width(size), PackedSize.height(size)), shape),
                if (enabled) colors.containerColor else colors.disabledContainerColor,
                shape
            ),
            tracker,
            Ripples.create(false, 0.0f, 7),
            enabled,
            RoleValue(0),
            onClick,
            8
        )
        val semantics: SemanticsLambda = SemanticsLambda(21)
        val finalModifier: UiModifier = clickableModifier.then(SemanticsElement(semantics))
        val policy = BoxLayout.measurePolicy(SharedKeys.centerAlignment, false)
        val keyHash: Int = ComposeUtils.compositeKeyHash(composer)
        val locals: LocalMap = composer.currentLocalMap()
        val materialized: UiModifier = Common.materialize(composer, finalModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(LayoutFactories.layoutNode)
        } else {
            composer.useNode()
        }

        StateUtils.setProperty(NodeSetters.setMeasurePolicy, composer, policy)
        StateUtils.setProperty(NodeSetters.setLocals, composer, locals)
        val setKeyHash: IndexedOperation = NodeSetters.setKeyHash
        if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Snippets.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }

        StateUtils.setProperty(NodeSetters.setModifier, composer, materialized)
        val contentColor: Long = if (enabled) colors.contentColor else colors.disabledContentColor
        // Content sees the enabled or disabled content color as its content-color local. Content's
        // bits move from 0x380000 down to 0x70 to fit ProvideLocalValue's content slot.
        ProvideLocalValue(ContentLocals.contentColor.provides(contentColor), content, composer, ((dirty shr 15) and 0x70) or 8)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.restartBlock = GlowSurfaceRestarter(modifier, onClick, enabled, shape, colors, content, changed)
    }
}

fun DrawBackground(action: Lambda0, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(559630997)
    val dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changedInstance(action)) 4 else 2) or changed
    } else {
        changed
    }

    // Masked with 3, the value equals 2 only when action is unchanged and bit 0 is clear. Only
    // then is drawing skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val palette: Palette = composer.consume(AppLocals.palette) as Palette
        // Fills the available size with the palette's surface color. The child lambda is
        // remembered under a fixed key and captures action and palette.
        SurfaceBox.draw(
            Sizing.fillMaxSize,
            null,
            palette.surfaceColor,
            0L,
            0.0f,
            0.0f,
            ComposableLambdas.remember(1572114394, BackgroundContent(0, action, palette), composer),
            composer,
            12582918,
            122
        )
    } else {
        composer.skipToGroupEnd()
    }

    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.restartBlock = BackgroundRestarter(changed, 1, action)
    }
}

fun DrawTooltipDescription(
    anchor: TooltipAnchor,
    state: TooltipState,
    scope: UiScope,
    focusable: Boolean,
    flagState: MutableValue,
    description: ComposableContent,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1413720282)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changed(anchor)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        // Bit 0x40 selects instance comparison for state, and only then does the invalid check
        // below also compare state by instance.
        val stateChanged: Boolean = if ((changed and 0x40) == 0) composer.changed(state) else composer.changedInstance(state)
        dirty = dirty or if (stateChanged) 32 else 16
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(null)) 256 else 128
    }

    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(scope)) 2048 else 1024
    }

    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedBoolean(focusable)) 16384 else 8192
    }

    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changed(flagState)) 131072 else 65536
    }

    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(description)) 1048576 else 524288
    }

    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val label: String = ResourceStrings.get(R.string.tooltip_description, composer)
        val nullChanged: Boolean = (dirty and 0x380) == 256
        // The dismiss lambda is rebuilt when state, the null slot, the scope instance, or
        // flagState (0x70000 pair reading 131072) changed.
        val invalid: Boolean =
            ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(state))) or nullChanged or
                composer.changedInstance(scope) or ((0x70000 and dirty) == 131072)
        var dismiss: Any? = composer.rememberedValue()
        if (invalid || dismiss === RememberSentinel.empty) {
            dismiss = TooltipDismissLambda(state, scope, flagState, 2)
            composer.updateRememberedValue(dismiss)
        }

        // Shows a popup anchored at anchor that runs the dismiss lambda when dismissed. The
        // focusable flag goes into the options, and the content pairs the localized label with the
        // description.
        PopupHost.show(
            anchor,
            dismiss as Lambda0,
            PopupOptions(focusable),
            ComposableLambdas.remember(-1287705660, DescriptionContent(0, label, description), composer),
            composer,
            (dirty and 0xe) or 0xc00,
            0
        )
    } else {
        composer.skipToGroupEnd()
    }

    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.restartBlock = TooltipDescriptionRestarter(anchor, state, scope, focusable, flagState, description, changed)
    }
}

fun DrawTooltipLabel(state: TooltipState, flagState: MutableValue, content: ComposableContent, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1873232064)
    // The first slot compares the constant true rather than an argument, so its bits are the same
    // on every pass.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.changedBoolean(true)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x30) == 0) {
        val stateChanged: Boolean = if ((changed and 0x40) == 0) composer.changed(state) else composer.changedInstance(state)
        dirty = dirty or if (stateChanged) 32 else 16
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(flagState)) 256 else 128
    }

    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedBoolean(false)) 2048 else 1024
    }

    val modifier: BaseModifier = BaseModifier.instance
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 16384 else 8192
    }

    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 131072 else 65536
    }

    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        var scopeValue: Any? = composer.rememberedValue()
        if (scopeValue === RememberSentinel.empty) {
            scopeValue = EffectUtils.rememberScope(composer)
            composer.updateRememberedValue(scopeValue)
        }

        val scope: UiScope = scopeValue as UiScope
        val label: String = ResourceStrings.get(R.string.tooltip_label, composer)
        // Two pointer handlers, variants 0 and 1, are chained on the same state before semantics
        // and gestures are added.
        val pointerModifier: UiModifier = PointerModifiers.onPointer(
            PointerModifiers.onPointer(modifier, state, TooltipPointerLambda(state, 0)),
            state,
            TooltipPointerLambda(state, 1)
        )
        val semantics: TooltipSemanticsLambda = TooltipSemanticsLambda(label, scope, state, 1)
        // Press handling gets the remembered scope and the state. Hover handling gets the state
        // and the shared flag that DrawTooltipBox also passes to the description.
        val gestureModifier: UiModifier = GestureModifiers.onHoverGesture(
            GestureModifiers.onPressGesture(pointerModifier.then(LabelSemanticsElement(semantics)), PressLambda(5, scope, state)),
            HoverLambda(3, state, flagState)
        )
        val policy = BoxLayout.measurePolicy(SharedKeys.topStartAlignment, false)
        val keyHash: Int = ComposeUtils.compositeKeyHash(composer)
        val locals: LocalMap = composer.currentLocalMap()
        val materialized: UiModifier = Common.materialize(composer, gestureModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(LayoutFactories.layoutNode)
        } else {
            composer.useNode()
        }

        StateUtils.setProperty(NodeSetters.setMeasurePolicy, composer, policy)
        StateUtils.setProperty(NodeSetters.setLocals, composer, locals)
        val setKeyHash: IndexedOperation = NodeSetters.setKeyHash
        if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), keyHash)) {
            Snippets.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }

        StateUtils.setProperty(NodeSetters.setModifier, composer, materialized)
        // Content's pair is shifted from 0x70000 down to 0xe before content is invoked.
        content.invoke(composer, (dirty shr 15) and 0xe)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    val restartScope: RestartScope? = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.restartBlock = TooltipLabelRestarter(state, flagState, content, changed)
    }
}

/**
 * Loads a typeface from a font resource, either a single font file or a font-family XML, through a
 * shared cache.
 */
fun loadFont(font: ResourceFont, context: Context): Typeface {
    val resId: Int = font.resId
    val loadingMode: Int = FontLoading.mode
    val restricted: Boolean = context.isRestricted
    var typeface: Typeface? = null
    if (!restricted) {
        val value: TypedValue = TypedValue()
        val resources: Resources = context.resources
        // Resolving the value with the last argument true follows references. The font's path is
        // then the resource value's string.
        resources.getValue(resId, value, true)
        val string: CharSequence = value.string
            ?: throw Resources.NotFoundException(
                "Resource \"" + resources.getResourceName(resId) + "\" (" +
                    Integer.toHexString(resId) + ") is not a Font: " + value
            )
        val path: String = string.toString()
        // Only values whose path starts with "res/" are loaded. Any other path leaves the typeface
        // null and ends in NotFoundException.
        if (path.startsWith("res/")) {
            val assetCookie: Int = value.assetCookie
            // The cache key combines resources, id, path and asset cookie, so the same file under
            // another cookie is cached separately.
            typeface = TypefaceLoader.cache.get(TypefaceLoader.cacheKey(resources, resId, path, assetCookie)) as Typeface?
            if (typeface == null) {
                try {
                    // The extension test lowercases with the default locale, so ".XML" also counts
                    // as a family file.
                    if (!path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                        typeface = TypefaceLoader.fromFontFile(resources, resId, path, value.assetCookie)
                    } else {
                        val family: FontFamilyEntry? = MiscUtils.parseFontFamily(resources.getXml(resId), resources)
                        if (family != null) {
                            typeface = TypefaceLoader.fromFamilyXml(context, family, resources, resId, path, value.assetCookie, null)
                        } else {
                            Log.e("ResourcesCompat", "Failed to find font-family tag")
                            typeface = null
                        }
                    }
                } catch (e: XmlPullParserException) {
                    // XML parse and read errors are logged and not rethrown. Both leave the
                    // typeface null, which becomes the NotFoundException below.
                    Log.e("ResourcesCompat", "Failed to parse xml resource " + path, e)
                    typeface = null
                } catch (e: IOException) {
                    Log.e("ResourcesCompat", "Failed to read xml resource " + path, e)
                    typeface = null
                }
            }
        } else {
            typeface = null
        }

        if (typeface == null) {
            throw Resources.NotFoundException(
                "Font resource ID #0x" + Integer.toHexString(resId) + " could not be retrieved."
            )
        }
    }

    return typeface!!
}

fun detachedState(state: MutableStateStream): StateHandle {
    return StateHandle(state, null)
}

suspend fun awaitCancellation() {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        val cancellable: CancellableWaiter = CancellableWaiter(1, Kit.intercepted(continuation))
        cancellable.initCancellability()
        cancellable.getResult()
    }
    Failures.unreachable()
}

fun withBackground(modifier: UiModifier, color: Long, shape: ShapeSpec): UiModifier {
    return modifier.then(BackgroundElement(color, shape))
}

/**
 * Wraps a SCSI command block into a 31-byte USB mass storage command block wrapper.
 */
fun buildCommandBlockWrapper(tag: Int, transferLength: Int, dataIn: Boolean, command: ByteArray): ByteArray? {
    // The command must be 1 to 16 bytes long. An empty or longer command goes to Checks.fail.
    if (command.size != 0 && command.size <= 16) {
        // Little-endian order applies to the three 32-bit fields, which take up the first 12
        // bytes.
        val buffer: ByteBuffer = ByteBuffer.allocate(31).order(ByteOrder.LITTLE_ENDIAN)
        // "USBC" signature
        buffer.putInt(1128420181)
        buffer.putInt(tag)
        buffer.putInt(transferLength)
        // A flags byte of 0x80 marks a device-to-host (data-in) transfer and 0 marks
        // host-to-device. The LUN byte after it is always 0.
        buffer.put(if (dataIn) (-128).toByte() else 0.toByte())
        buffer.put(0.toByte())
        buffer.put(command.size.toByte())
        // copyOf pads a shorter command with zero bytes to exactly 16. For example, a 6-byte
        // command fills bytes 15 to 20 and leaves bytes 21 to 30 zero.
        buffer.put(Arrays.copyOf(command, 16))
        return buffer.array()
    }

    Checks.fail(TextJoin.withNumber("CDB length must be 1..16, was ", command.size))
    return null
}

/**
 * Fletcher-64 style checksum over everything after the stored 8-byte checksum.
 */
fun verifyChecksum(block: ByteArray): Boolean {
    // Bytes 0 to 7 hold the stored checksum and are left out of the sum.
    val stored: Long = SharedUtils.readUInt64LE(0, block)
    var sum1 = 0L
    var offset = 8
    var sum2 = 0L
    while (true) {
        val next: Int = offset + 4
        if (next > block.size) {
            break
        }
        // Both running sums are reduced modulo 2^32−1 on every word. As Longs they never overflow,
        // because each term stays below 2^33.
        sum1 = (SharedUtils.readUInt32LE(offset, block) + sum1) % 4294967295L
        sum2 = (sum2 + sum1) % 4294967295L
        offset = next
    }
    // Example: a 12-byte block with the single word 1 after the checksum gives sum1 = 1 and sum2 =
    // 1. Then low = 4294967293 and high = 4294967295 − 4294967294 = 1, so stored must equal (1 shl
    // 32) or 4294967293.
    val low: Long = 4294967295L - (sum2 + sum1) % 4294967295L
    return stored == (((4294967295L - (sum1 + low) % 4294967295L) shl 32) or low)
}

suspend fun collectLatestValues(flow: Stream, action: Lambda2) {
    val bufferSize: Int = BufferDefaults.size
    // Wraps action in a transform-latest flow over `flow`. It fuses with the empty context,
    // capacity 0 and SUSPEND overflow, and collects into a collector that ignores values, so only
    // action's effects matter.
    val transform: LatestTransform = LatestTransform(action, null)
    val context: EmptyContext = EmptyContext.instance
    val overflow: OverflowPolicy = OverflowPolicy.SUSPEND
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        TransformLatestFlow(transform, flow, context, -2, overflow)
            .fuse(context, 0, overflow)
            .collect(NoOpCollector.instance, continuation)
    }
}

suspend fun delayMillis(timeMillis: Long) {
    // A zero or negative time returns at once without suspending.
    if (timeMillis > 0L) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val cancellable: CancellableWaiter = CancellableWaiter(1, Kit.intercepted(continuation))
            cancellable.initCancellability()
            // Long.MAX_VALUE schedules no resume, so that call waits until the coroutine is
            // cancelled.
            if (timeMillis < Long.MAX_VALUE) {
                // The delay source is the context's interceptor when it implements DelaySource,
                // and the default source otherwise.
                delayOf(cancellable.context).scheduleResume(timeMillis, cancellable)
            }
            cancellable.getResult()
        }
    }
}

fun distinctFlow(flow: Stream): Stream {
    // State streams and streams already wrapped as distinct are returned unchanged, so repeated
    // calls never stack DistinctStream layers.
    if (flow is StateStream) {
        return flow
    }
    if (flow is DistinctStream) {
        return flow
    }
    return DistinctStream(flow)
}

fun longEquals(first: Long, second: Long): Boolean {
    return first == second
}

suspend fun firstMatching(flow: Stream, predicate: Lambda2): Any? {
    val noValue: Any? = SharedUtils.noValue
    // The holder starts at the no-value sentinel, which lets a matching null be told apart from no
    // match.
    val result: Holder = Holder(0)
    result.value = noValue
    val collector: FirstCollector = FirstCollector(predicate, result)
    try {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            flow.collect(collector, continuation)
        }
    } catch (e: AbortException) {
        // An abort raised by this collector means a match was found. Aborts from any other owner
        // are rethrown so that outer collectors still stop.
        if (e.owner !== collector) {
            throw e
        }
        // After catching its own abort, the coroutine checks that it is still active, so a
        // cancellation that arrived in the meantime is not hidden.
        JobChecks.ensureActive(coroutineContext)
    }

    val value: Any? = result.value
    if (value !== noValue) {
        return value
    }
    // When the flow completes without a match, noSuchElement is raised.
    Failures.noSuchElement("Expected at least one element matching the predicate")
    return null
}

fun elementForKey(element: ContextElement, key: ContextKey): ContextElement? {
    // A single element acts as a one-entry context: it returns itself only for its own key.
    if (ComposeUtils.areEqual(element.getKey(), key)) {
        return element
    }
    return null
}

fun delayOf(context: ContextSet): DelaySource {
    val element: ContextElement? = context.get(SharedKeys.interceptorKey)
    val source: DelaySource? = if (element is DelaySource) element else null
    return source ?: DefaultDelaySource.instance
}

fun invokeContent(composer: UiComposer, content: Lambda2) {
    // The arity check comes before the call. Content is then invoked with 1 as its changed
    // argument.
    MiscUtils.checkFunctionArity(2, content)
    content.invoke(composer, 1)
}

fun totalEdges(values: EdgeValues): Int {
    return values.leading + values.trailing
}

fun minusKeyOf(element: ContextElement, key: ContextKey): ContextSet {
    // Removing an element's own key leaves the empty context. Any other key leaves the element
    // unchanged.
    return if (ComposeUtils.areEqual(element.getKey(), key)) EmptyContext.instance else element
}

// The names the Java callers use for functions of this file: each runs the function above it
// names, with the same arguments.

fun buildCdbHeader(tag: Int, transferLength: Int, dataIn: Boolean, command: ByteArray): ByteArray? =
    buildCommandBlockWrapper(tag, transferLength, dataIn, command)

fun minusKey(element: ContextElement, key: ContextKey): ContextSet = minusKeyOf(element, key)

fun background(modifier: UiModifier, color: Long, shape: ShapeSpec): UiModifier = withBackground(modifier, color, shape)

fun provideValues(provisions: Array<LocalProvision>, content: Lambda2, composer: js0, changed: Int) =
    ProvideLocalValues(provisions, content, composer as UiComposer, changed)

/** ProvideLocalValues for callers holding the composer under its letter type (it is a UiComposer). */
fun ProvideLocalValues(provisions: Array<LocalProvision>, content: Lambda2, composer: js0, changed: Int) =
    ProvideLocalValues(provisions, content, composer as UiComposer, changed)

fun putUInt16(buffer: ByteArray, index: Int, value: Int) = ComposeRuntimeUtils.writeShortBigEndian(buffer, index, value)

fun putUInt32(value: Long, index: Int, output: ByteArray) = ComposeRuntimeUtils.writeLongBigEndian(value, index, output)

fun stateIn(source: SourceStream, scope: LaunchScope, start: StartStrategy, initialValue: Float?): StateHandle =
    launchWithDispatcher(source, scope, start, initialValue)

fun wrapStateHolder(state: MutableStateStream): StateHandle = detachedState(state)

/** A remembered composable lambda (fv) under the type name this file uses for composable content. */
fun ComposableContent(key: Int, tracked: Boolean, block: Any?): ComposableContent = fv(key, tracked, block)

// The long names this file gives classes that exist under their letter or other names.

/** A coroutine context. */
typealias ContextSet = xz

/** How a coroutine starts (CoroutineStart). */
typealias StartMode = j00

/** A coroutine dispatcher. */
typealias Dispatcher = k20

/** launch's coroutine, and its lazily started form. */
typealias StandaloneJob = eg2

typealias LazyJob = v71

/** A semantics role value (Role). */
typealias RoleValue = FocusPolicy

/** A mutable interaction source. */
typealias InteractionTracker = MutableInteractionSource

/**
 * element + context (CoroutineContext.plus) for callers holding the element as a vz (a job, a
 * dispatcher, ...): the context's elements are added to element, the interceptor kept last.
 */
fun combineContexts(element: ContextElement, context: StateChain): xz = j53.E(element, context as xz)

/** What a buffered flow does when its buffer is full (BufferOverflow). */
typealias OverflowPolicy = OverflowMode

/**
 * invokeWithReceiver for its own frame (ResumeState, which re-enters it on resume with only the
 * frame): with no context the call is a resume and the frame's result is the outcome; otherwise
 * the function runs with frame as its caller.
 */
fun invokeWithReceiver(context: ContextSet?, value: Any?, countOrElement: Any?, block: Lambda2?, frame: ResumeState): Any? {
    if (context == null) {
        val result = frame.fourth
        if (result is WrappedFailure) throw result.cause
        return result
    }
    val call: suspend () -> Any? = { invokeWithReceiver(context, value, countOrElement, block) }
    return call.startCoroutineUninterceptedOrReturn(ContinuationBridge.toKotlin(frame))
}

/** delayOf for a context held under its general type (a continuation's context). */
fun delayOf(context: CoroutineContext): DelaySource = delayOf(context as xz)

/** A sharing start strategy under the name stateIn reads its default from: the eager one. */
interface StartPolicy : StartStrategy {
    companion object {
        val default: StartPolicy get() = EagerStart.instance
    }
}

/** The flow stateIn shares. */
typealias SourceStream = Stream

/**
 * The little-endian 32-bit int at offset (NTFS on-disk order), as DataBlockFunction compares index
 * keys with it.
 */
fun readInt(offset: Int, bytes: ByteArray): Int = SharedUtils.readUInt32LE(offset, bytes).toInt()

/** A Material shape token key (ShapeKeyTokens). */
typealias ShapeRole = hd2

// emptyLock is a plain monitor object (Kotlin's `Any()` lock).
typealias LockObject = Any

/** Material's colour scheme (ColorScheme), which caches the default icon-button colours. */
typealias SchemeColors = ThemeState

/** A minimum interactive size (Dp). */
typealias SizePolicy = Dp2

/** Window insets. */
typealias InsetSpec = IntrinsicMeasurer

/** The app palette (the theme's colour scheme of the app). */
typealias Palette = SpeedListState

/**
 * Modifier.childSemantics(properties) as DrawGlowLayer chains it: a semantics element over
 * properties that does not merge its descendants.
 */
fun SemanticsElement(properties: SemanticsLambda): UiModifier = jb2.a(BaseModifier.instance, false, properties) as UiModifier

/** background for callers holding the modifier under its letter type (every modifier is a UiModifier). */
fun background(modifier: uf1, color: Long, shape: w62): UiModifier = withBackground(modifier as UiModifier, color, ShapeTokens.asSpec(shape))
