/*
 * Gathers helpers for drive and partition screens: composable renderers, a partition layout
 * planner, volume serial formatting, time-limited coroutine calls, and small set, string, byte and
 * geometry utilities. The renderers share one protocol. They pack per-parameter change flags into
 * an Int and ask composer.N whether to run. They look up a PartitionEntry by id in the list, read
 * remembered values with K and store new ones with f0 in a fixed order. On every exit path they
 * set a restart lambda on the scope from composer.r(). delayDuration turns a duration into
 * milliseconds for delayCoroutine, which starts block through executeLaunched.
 */
@file:JvmName("StorageUtilsKt")

package unnamed

import android.app.Activity
import com.ralsafen.ntfsforge.R
import java.util.Collections
import java.util.TreeSet
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max
import unnamed.PartitionRow as PartitionEntry
import unnamed.PlanResult as LayoutResult
import unnamed.VolumeKind as FillSize
import unnamed.TextLayout as DiskLayout
import unnamed.ActionDispatcher2 as VisibilityAction
import unnamed.TextMenuProvider.DROPDOWN as defaultLocalSpec

/**
 * Rounds each of the four float fields a, b, c and d of x with Math.round, where halves round up:
 * 1.5 becomes 2 and -1.5 becomes -1.
 */
fun toRoundedIntRect(x: x32): j11 {
    return j11(Math.round(x.a), Math.round(x.b), Math.round(x.c), Math.round(x.d))
}

fun clampMinimumOne(value: Int): Int {
    if (value < 0x10) {
        val minimum = 1
        return max(value, minimum)
    } else {
        return value
    }
}

/**
 * Builds the volume identifier for a file system of type [fsType] from its serial number.
 * Returns null when the serial is 0.
 */
fun formatVolumeSerial(fsType: FsType, serial: Long): String? {
    if (serial == 0L) {
        return null
    }
    // Hexadecimal form of the serial, read as unsigned
    val hex: String
    // Non-negative serials convert directly; negative ones need an unsigned reading, because
    // Long.toString(16) would print a minus sign.
    if (serial >= 0L) {
        hex = serial.toString(16)
    } else {
        val radix = 16L
        // Unsigned division by 16 without an unsigned type. Halving with ushr clears the sign bit;
        // dividing by 16 and doubling then gives a quotient at most one too small, and the
        // remainder test corrects it. For serial -1 (all bits set), quotient is 0x0FFFFFFFFFFFFFFE
        // and remainder 31. The correction gives remainder 15 and quotient 0x0FFFFFFFFFFFFFFF, so
        // hex becomes sixteen f digits.
        var quotient = ((serial ushr 1) / radix) shl 1
        var remainder = serial - quotient * radix
        if (remainder >= radix) {
            remainder -= radix
            quotient += 1L
        }
        hex = quotient.toString(16) + remainder.toString(16)
    }
    // The ordinal picks a type prefix and the width passed with hex to ah2.m0. The width is 16 for
    // ntfs, ext, hfs and apfs, and 8 for exfat and fat. Ordinals above 10 reach the else branch
    // and produce null.
    when (fsType.ordinal) {
        0 -> return t31.o("ntfs", ah2.m0(hex, 16))
        1 -> return t31.o("exfat", ah2.m0(hex, 8))
        2, 3, 4 -> return t31.o("fat", ah2.m0(hex, 8))
        5, 6, 7 -> return t31.o("ext", ah2.m0(hex, 16))
        8, 9 -> return t31.o("hfs", ah2.m0(hex, 16))
        0xa -> return t31.o("apfs", ah2.m0(hex, 16))
        else -> {
            l2.l()
            return null
        }
    }
}

/**
 * Writes value into the current slot with f0 and then records setter through b, only when
 * composer.S is set or the value read by K differs; an equal value skips both calls.
 */
fun updateComposerValue(
    setter: or0,
    composer: js0,
    value: Any?
) {
    val shouldSet =
        composer.S || composer.K() != value
    if (shouldSet) {
        composer.f0(value)
        composer.b(setter, value)
    }
}

/**
 * Collections.singleton returns an immutable one-element set; a null element is kept as its single
 * member.
 */
fun singletonSet(element: Any?): Set<Any?> {
    return Collections.singleton(element);
}

/**
 * The handle built from the context and the coroutine's l and j fields is attached through z21.v
 * before x31.F runs block, so that step always precedes block.
 */
fun executeLaunched(coroutine: TimeoutCoroutine, block: or0): Any? {
    val handle = Coroutines.delayOf(coroutine.k.e()).invokeOnTimeout(coroutine.l, coroutine, coroutine.j)
    z21.v(coroutine, true, c50(handle))
    return x31.F(coroutine, false, coroutine, block)
}

/**
 * Elements go into a naturally ordered TreeSet, so duplicates collapse and elements must be
 * mutually comparable; under natural ordering TreeSet rejects null with an exception.
 */
fun treeSetOf(vararg elements: Any?): TreeSet<Any?> {
    val set = TreeSet<Any?>()
    for (element in elements) {
        set.add(element)
    }
    return set
}

/**
 * Masking drops the sign extension so the result is 0 to 255: byte -1 yields 255. Any index at or
 * past the end yields null.
 */
fun unsignedByteAt(index: Int, bytes: ByteArray): Int? {
    if (index < bytes.size) {
        return bytes[index].toInt() and 0xff
    } else {
        return null
    }
}

/**
 * Runs block under a limit of timeMillis and gives null when that limit fires. A non-positive
 * limit returns null at once without running block.
 */
suspend fun delayCoroutine(timeMillis: Long, block: or0): Any? {
    if (timeMillis <= 0L) {
        return null
    }
    // coroutineRef remembers the coroutine made for this call, so the catch below can tell its own
    // timeout from one raised by an enclosing call.
    val coroutineRef = e42(0)
    try {
        // The lambda stores the new TimeoutCoroutine in coroutineRef before starting block, and its result is
        // returned directly unless it is the suspension marker.
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, continuation)
            coroutineRef.g = timeoutCoroutine
            executeLaunched(timeoutCoroutine, block)
        }
    } catch (timeout: TimeoutCancellationException) {
        // Only the timeout of this call yields null
        if (timeout.f !== coroutineRef.g) throw timeout
        return null
    }
}

/**
 * A zero or negative duration keeps timeMillis at 0, which delayCoroutine answers with null
 * without running block.
 */
suspend fun delayDuration(duration: Long, block: or0): Any? {
    var timeMillis = 0L
    if (duration > 0L) {
        val nanoseconds = ra0.NANOSECONDS
        // duration is combined with a value made from 999999 nanoseconds. The low bit of the
        // result gives its unit: 1 means rounded shr 1 is in milliseconds, 0 means nanoseconds.
        val rounded = Duration.b(duration, fd1.q0(999999L, nanoseconds))
        val inMillis = (rounded.toInt() and 1) == 1
        // Millisecond values other than Duration.g and Duration.h are used as they stand. Duration.g maps to
        // Long.MAX_VALUE and Duration.h to Long.MIN_VALUE. Anything else is converted to milliseconds
        // through the f fields of the ra0 units.
        if (inMillis && !(rounded == Duration.g || rounded == Duration.h)) {
            timeMillis = rounded shr 1
        } else if (rounded == Duration.g) {
            timeMillis = Long.MAX_VALUE
        } else if (rounded == Duration.h) {
            timeMillis = Long.MIN_VALUE
        } else {
            val value = rounded shr 1
            val milliseconds = ra0.MILLISECONDS
            val unit = if (inMillis) milliseconds else nanoseconds
            timeMillis = milliseconds.f.convert(value, unit.f)
        }
    }
    return delayCoroutine(timeMillis, block)
}

fun appendIndex(prefix: String, index: Int): String {
    return prefix + index
}

/**
 * ZigZag-decodes a 32-bit unsigned int to a signed int (sint32).
 *
 * @param value the unsigned int value
 * @return the decoded signed int
 */
fun zigzagDecode(value: Int): Int {
    // The shift drops the low bit and xor with 0 or -1 restores negatives: 0 gives 0, 1 gives -1,
    // 2 gives 1, 3 gives -2, and 0xFFFFFFFF gives Int.MIN_VALUE.
    return (value ushr 1) xor -(value and 1)
}

/**
 * Shows the prompt for one slot of the partition matching partitionId, only if that slot has a
 * non-null target. Two remembered states hold whether a request runs and its result. Both are
 * recreated when the partitionId or slot checks are true, so a new slot starts with requesting
 * false and no result.
 */
fun renderPermissionPrompt(
    activity: Activity,
    manager: UsbDriveManager,
    list: ArrayList<FinishWindowsState>,
    partitionId: String?,
    slot: Int,
    onDismiss: zq0,
    composer: js0,
    changed: Int
) {
    composer.W(41219577)
    // Each parameter owns a three-bit group: activity from bit 1, manager from bit 4, list from 7,
    // partitionId from 10, slot from 13, onDismiss from 16. A true check sets the group's upper
    // value (4, 32, 256 and so on), a false one its lower value (2, 16, 128 and so on).
    val dirty = changed or (if (composer.h(activity)) 4 else 2) or (if (composer.h(manager)) 32 else 16) or
            (if (composer.f(list)) 256 else 128) or
            (if (composer.f(partitionId)) 2048 else 1024) or
            (if (composer.d(slot)) 16384 else 8192)
    val flags = (if (composer.h(onDismiss)) 131072 else 65536) or dirty
    // 0x12493 keeps bit 0 and every group's lower value. The result is 74898
    // (2+16+128+1024+8192+65536) only when every check returned false and bit 0 is clear; N then
    // gets false. When N returns false, Q runs instead of the body.
    if (composer.N(flags and 1, (0x12493 and flags) != 74898)) {
        val entry = list.firstOrNull { part ->
            part.key == partitionId && part.skipped.any {
                it is TextFieldConfig && it.mark == slot && it.volume != null
            }
        }
        // With no matching partition and slot, a restart with final argument 1 is registered and
        // the function returns before any slot is read.
        if (entry == null) {
            val scope = composer.r()
            if (scope != null) {
                scope.d = PermissionPromptRestart(activity, manager, list, partitionId, slot, onDismiss, changed, 1)
            }
            return
        }
        val idFlags = flags and 0x1c00
        val slotFlags = flags and 0xe000
        val empty = cw.a
        var requestingSlot = composer.K()
        // 2048 and 16384 are the upper values of the partitionId and slot groups. The K reads and
        // f0 writes follow this fixed order, so each remembered value keeps its place in the
        // sequence.
        if (((idFlags == 2048) or (slotFlags == 16384)) || requestingSlot === empty) {
            requestingSlot = mutableStateOf(false)
            composer.f0(requestingSlot)
        }
        val requesting = requestingSlot as MutableState
        var resultSlot = composer.K()
        if (((idFlags == 2048) or (slotFlags == 16384)) || resultSlot === empty) {
            resultSlot = mutableStateOf(null)
            composer.f0(resultSlot)
        }
        val result = resultSlot as MutableState
        val isRequesting = requesting.value as Boolean
        val promptState = result.value as UnlockResult?
        val invalid = composer.f(requesting) or ((flags and 0x70) == 32 || composer.h(manager)) or
                composer.h(entry) or (slotFlags == 16384) or composer.h(activity) or composer.f(result) or
                ((0x70000 and flags) == 131072)
        var actionSlot = composer.K()
        if (invalid || actionSlot === empty) {
            val action = LaunchAction(manager, entry, slot, requesting, activity, onDismiss, result)
            composer.f0(action)
            actionSlot = action
        }
        // Shifting by 3 moves onDismiss's group from bits 16 to 18 down to 13 to 15: 131072
        // becomes 16384.
        PermissionPromptBody(
            entry,
            isRequesting,
            promptState,
            actionSlot as Transform<Any?, Any?>,
            onDismiss,
            composer,
            (flags shr 3) and 0xe000
        )
    } else {
        composer.Q()
    }
    // This restart carries final argument 0, distinct from the 1 used on the early return.
    val scope = composer.r()
    if (scope != null) {
        scope.d = PermissionPromptRestart(activity, manager, list, partitionId, slot, onDismiss, changed, 0)
    }
}

/**
 * Shows the status row for the partition whose id matches and whose statusAvailable is true, with
 * a remembered PartitionActionCallback in mode 0.
 */
fun renderStatusRow(
    manager: UsbDriveManager,
    list: ArrayList<PartitionEntry>,
    partitionId: String,
    onClose: zq0,
    composer: js0,
    changed: Int
) {
    composer.W(-115842254)
    val dirty = (if (composer.h(manager)) 4 else 2) or changed or
            (if (composer.f(list)) 32 else 16) or
            (if (composer.f(partitionId)) 256 else 128) or
            (if (composer.h(onClose)) 2048 else 1024)
    // 0x493 keeps bit 0 and the lower values 2, 16, 128 and 1024; 1170 is their sum, reached only
    // when every check returned false and bit 0 is clear.
    if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
        val entry = list.firstOrNull { part -> part.id == partitionId && part.statusAvailable }
        if (entry == null) {
            val scope = composer.r()
            if (scope != null) {
                scope.d = StatusRowHelper(manager, list, partitionId, onClose, changed, 1)
            }
            return
        }
        // The action is rebuilt when onClose's group holds 2048, manager's holds 4 or its check is
        // true, or the entry check is true.
        val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4 || composer.h(manager)) or
                composer.h(entry)
        var actionSlot = composer.K()
        if (invalid || actionSlot === cw.a) {
            actionSlot = PartitionActionCallback(onClose, manager, entry, 0)
            composer.f0(actionSlot)
        }
        // Shifting by 3 moves onClose from 0x1c00 to 0x380, the third argument's group: 2048
        // becomes 256.
        StatusRowBody(
            entry,
            actionSlot as zq0,
            onClose,
            composer,
            (dirty shr 3) and 0x380
        )
    } else {
        composer.Q()
    }
    // Final argument 2 here and 1 on the early return; renderFormatOption uses 0 and 3 with the
    // same StatusRowHelper.
    val scope = composer.r()
    if (scope != null) {
        scope.d = StatusRowHelper(manager, list, partitionId, onClose, changed, 2)
    }
}

/**
 * Builds an integer rect from a packed position and a packed size.
 */
fun unpackRect(position: Long, size: Long): j11 {
    // position holds left in its upper 32 bits and top in its lower 32; size holds width and
    // height alike. Position (10 shl 32) or 20 with size (30 shl 32) or 40 gives 10, 20, 40, 60.
    val left = (position shr 32).toInt()
    val top = (position and 0xFFFFFFFFL).toInt()
    val right = (size shr 32).toInt() + left
    val bottom = (size and 0xFFFFFFFFL).toInt() + top
    return j11(left, top, right, bottom)
}

/**
 * Puts value in the upper 32 bits with a zero lower half, the layout unpackRect reads: 3 becomes
 * 0x300000000.
 */
fun packSectorOffset(value: Int): Long {
    return value.toLong() shl 32
}

/**
 * Shows the settings page (UnlockPanel) only when visible is true, feeding it four collected
 * manager values and four manager method references inside SettingsDeps.
 */
fun renderDriveControls(
    visible: Boolean,
    manager: UsbDriveManager,
    owned: Boolean,
    onClose: zq0,
    onBack: zq0,
    composer: js0,
    changed: Int
) {
    composer.W(11791190)
    val dirty = changed or (if (composer.g(visible)) 4 else 2) or (if (composer.h(manager)) 32 else 16) or
            (if (composer.g(owned)) 256 else 128) or (if (composer.h(onClose)) 2048 else 1024) or
            (if (composer.h(onBack)) 16384 else 8192)
    // 0x2493 keeps bit 0 and the lower values 2, 16, 128, 1024 and 8192; 9362 is their sum, so N
    // gets false only when every check returned false and bit 0 is clear.
    if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
        // A hidden panel registers a restart with final argument 0 and returns before any a23.r
        // call.
        if (!visible) {
            val scope = composer.r()
            if (scope != null) {
                scope.d = DriveControlsRestart(visible, manager, owned, onClose, onBack, changed, 0)
            }
            return
        }
        val writings = a23.r(manager.writings, composer)
        val debugUnlock = a23.r(manager.debugUnlock, composer)
        val simulatedDrive = a23.r(manager.simulatedDrive, composer)
        val simulatedStore = a23.r(manager.simulatedStore, composer)
        simulatedStore.value as Boolean
        val ownership = if (owned) {
            OwnershipState.Owned
        } else {
            OwnershipState.Available
        }
        val writingList = writings.value as List<*>
        val managerFlags = dirty and 0x70
        val empty = cw.a
        var forgetSlot = composer.K()
        // Each method reference is stored again when manager's group holds 32 or its check is
        // true, so the callbacks stay bound to the current manager.
        if ((managerFlags == 32 || composer.h(manager)) || forgetSlot === empty) {
            val reference = object : kr0 { override fun invoke(arg: Any?): Any? = manager.forgetWriting(arg as String) }
            composer.f0(reference)
            forgetSlot = reference
        }
        val forgetWriting = forgetSlot as kr0
        debugUnlock.value as Boolean
        var debugUnlockSlot = composer.K()
        if ((managerFlags == 32 || composer.h(manager)) || debugUnlockSlot === empty) {
            val reference = object : kr0 { override fun invoke(arg: Any?): Any? = manager.setDebugUnlock(arg as Boolean) }
            composer.f0(reference)
            debugUnlockSlot = reference
        }
        val setDebugUnlock = debugUnlockSlot as kr0
        val isSimulatedDrive = simulatedDrive.value as Boolean
        var simulatedDriveSlot = composer.K()
        if ((managerFlags == 32 || composer.h(manager)) || simulatedDriveSlot === empty) {
            val reference = object : kr0 { override fun invoke(arg: Any?): Any? = manager.setSimulatedDrive(arg as Boolean) }
            composer.f0(reference)
            simulatedDriveSlot = reference
        }
        val setSimulatedDrive = simulatedDriveSlot as kr0
        val isSimulatedStore = simulatedStore.value as Boolean
        var simulatedStoreSlot = composer.K()
        if ((managerFlags == 32 || composer.h(manager)) || simulatedStoreSlot === empty) {
            simulatedStoreSlot = object : kr0 { override fun invoke(arg: Any?): Any? = manager.setSimulatedStore(arg as Boolean) }
            composer.f0(simulatedStoreSlot)
        }
        val setSimulatedStore = simulatedStoreSlot as kr0
        val settingsDeps = SettingsDeps(
            ownership,
            writingList,
            forgetWriting,
            onClose,
            setDebugUnlock,
            isSimulatedDrive,
            setSimulatedDrive,
            isSimulatedStore,
            setSimulatedStore
        )
        // Shifting by 6 moves onBack from 0xe000 to 0x380 (16384 becomes 256); 0x46 is then ored
        // in.
        UnlockPanel(
            settingsDeps,
            onBack,
            composer,
            ((dirty shr 6) and 0x380) or 0x46
        )
    } else {
        composer.Q()
    }
    val scope = composer.r()
    scope?.d = DriveControlsRestart(
        visible,
        manager,
        owned,
        onClose,
        onBack,
        changed,
        1
    )
}

/**
 * Remembers a cw1 state made once with null and a StateCallback made once. It then provides two
 * values, built from defaultLocalSpec and the callback, through wk2.b and wk2.a before composing
 * content.
 */
fun renderPartitionList(
    modifier: uf1,
    content: fv,
    composer: js0,
    changed: Int
) {
    composer.W(790527681)
    // When the caller already set bits in changed and 6, or in changed and 0x30, that parameter's
    // composer check is skipped and its flags are kept.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(content)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the lower values 2 and 16; 18 means both checks returned false.
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        var stateSlot = composer.K()
        val empty = cw.a
        // These slots have no invalidation condition, so the state and callback made on the first
        // pass are reused even if modifier or content change.
        if (stateSlot === empty) {
            val created = cw1(null, s62.B)
            composer.f0(created)
            stateSlot = created
        }
        val state = stateSlot as mi1
        var callbackSlot = composer.K()
        if (callbackSlot === empty) {
            callbackSlot = StateCallback(state, 27)
            composer.f0(callbackSlot)
        }
        val provided = arrayOfNulls<r22>(2)
        val callback = callbackSlot as zq0
        val firstValue = bt.O(defaultLocalSpec, composer, 6)
        val secondValue = fd1.a0(callback, composer, 2)
        provided[0] = wk2.b.a(secondValue)
        provided[1] = wk2.a.a(firstValue)
        j53.d(
            provided,
            f21.H(1070596993, PartitionListContent(modifier, state, content, firstValue, callback), composer),
            composer,
            56
        )
    } else {
        composer.Q()
    }
    val scope = composer.r()
    if (scope != null) {
        // Final argument 4 here; CompositionLocalProvider registers the same restart class with 3.
        scope.d = PartitionListRestart(modifier, content, changed, 4)
    }
}

/**
 * Chooses one of four paths by whether composer.j finds values for wk2.a and wk2.b; each path
 * opens its own group with V and closes it with p(false).
 */
fun CompositionLocalProvider(
    modifier: uf1,
    content: fv,
    composer: js0,
    changed: Int
) {
    composer.W(155925518)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(content)) 32 else 16)
    }
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        val hasFirstLocal = composer.j(wk2.a) != null
        val hasSecondLocal = composer.j(wk2.b) != null
        // With both present, content is laid out directly. Y runs first, then k(k51.U) when S is
        // set or i0 otherwise, then four properties and installDefaultHandler in this order, then
        // content, then p(true) and p(false).
        if (hasFirstLocal && hasSecondLocal) {
            composer.V(-1977187922)
            val measurePolicy = zm.d(lt0.h, true)
            val compoundKeyHash = java.lang.Long.hashCode(composer.T)
            val localMap = composer.l()
            val materialized = bt.h0(composer, modifier)
            composer.Y()
            if (composer.S) {
                composer.k(k51.U)
            } else {
                composer.i0()
            }
            updateComposerValue(s62.n, composer, measurePolicy)
            updateComposerValue(s62.m, composer, localMap)
            updateComposerValue(s62.o, composer, compoundKeyHash)
            installDefaultHandler(composer)
            updateComposerValue(s62.l, composer, materialized)
            // Shifting by 3 moves content's bits from 0x70 into the first group: 32 becomes 4.
            content.g(composer, (dirty shr 3) and 0xe)
            composer.p(true)
            composer.p(false)
        } else if (hasFirstLocal) {
            composer.V(-1976997706)
            fd1.g(modifier, content, composer, dirty and 0x7e)
            composer.p(false)
        } else if (hasSecondLocal) {
            composer.V(-1976846922)
            t20.d(modifier, content, composer, dirty and 0x7e)
            composer.p(false)
        } else {
            composer.V(-1976716505)
            renderPartitionList(modifier, content, composer, dirty and 0x7e)
            composer.p(false)
        }
    } else {
        composer.Q()
    }

    val scope = composer.r()
    if (scope != null) {
        scope.d = PartitionListRestart(modifier, content, changed, 3)
    }
}

/**
 * Shows the volume action for the partition whose id matches and whose volumeActionAvailable is
 * true. The remembered VolumeActionCallback holds onAction, manager, the entry and onClose.
 */
fun renderVolumeAction(
    manager: UsbDriveManager,
    list: ArrayList<PartitionEntry>,
    partitionId: String,
    onClose: zq0,
    onAction: zq0,
    composer: js0,
    changed: Int
) {
    composer.W(-879052177)
    val dirty = changed or (if (composer.h(manager)) 4 else 2) or (if (composer.f(list)) 32 else 16) or
            (if (composer.f(partitionId)) 256 else 128) or (if (composer.h(onClose)) 2048 else 1024) or
            (if (composer.h(onAction)) 16384 else 8192)
    if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
        val entry = list.firstOrNull { part -> part.id == partitionId && part.volumeActionAvailable }
        if (entry == null) {
            val scope = composer.r()
            if (scope != null) {
                scope.d = VolumeActionRestart(manager, list, partitionId, onClose, onAction, changed, 0)
            }
            return
        }
        // The action is rebuilt when onAction's group holds 16384, manager's holds 4 or its check
        // is true, the entry check is true, or onClose's group holds 2048.
        val invalid = ((0xe000 and dirty) == 16384) or ((dirty and 0xe) == 4 || composer.h(manager)) or
                composer.h(entry) or ((dirty and 0x1c00) == 2048)
        var actionSlot = composer.K()
        if (invalid || actionSlot === cw.a) {
            actionSlot = VolumeActionCallback(onAction, manager, entry, onClose)
            composer.f0(actionSlot)
        }
        // Shifting by 6 moves onAction from 0xe000 to 0x380: 16384 becomes 256.
        VolumeActionBody(
            entry,
            actionSlot as zq0,
            onAction,
            composer,
            (dirty shr 6) and 0x380
        )
    } else {
        composer.Q()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = VolumeActionRestart(manager, list, partitionId, onClose, onAction, changed, 1)
    }
}

/**
 * Follows renderStatusRow but filters on formatAvailable, builds PartitionActionCallback in mode 1
 * and renders FormatOptionBody.
 */
fun renderFormatOption(
    manager: UsbDriveManager,
    list: ArrayList<PartitionEntry>,
    partitionId: String,
    onClose: zq0,
    composer: js0,
    changed: Int
) {
    composer.W(-1494391648)
    val dirty = (if (composer.h(manager)) 4 else 2) or changed or
            (if (composer.f(list)) 32 else 16) or
            (if (composer.f(partitionId)) 256 else 128) or
            (if (composer.h(onClose)) 2048 else 1024)
    if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
        val entry = list.firstOrNull { part -> part.id == partitionId && part.formatAvailable }
        if (entry == null) {
            val scope = composer.r()
            if (scope != null) {
                scope.d = StatusRowHelper(manager, list, partitionId, onClose, changed, 0)
            }
            return
        }
        val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4 || composer.h(manager)) or
                composer.h(entry)
        var actionSlot = composer.K()
        if (invalid || actionSlot === cw.a) {
            actionSlot = PartitionActionCallback(onClose, manager, entry, 1)
            composer.f0(actionSlot)
        }
        FormatOptionBody(
            entry,
            actionSlot as zq0,
            onClose,
            composer,
            (dirty shr 3) and 0x380
        )
    } else {
        composer.Q()
    }
    val scope = composer.r()
    scope?.d = StatusRowHelper(manager, list, partitionId, onClose, changed, 3)
}

/**
 * The eject's report (PathPreparer over the drive cards): visible is true only when the card with
 * the drive's key exists and writing was on; a missing card gives false.
 */
fun createVisibilityState(state: zu, list: ArrayList<FinishWindowsState>, partitionId: String): VisibilityAction {
    val entry = list.firstOrNull { part -> part.key == partitionId }
    val visible = entry?.writable == true
    return VisibilityAction(visible, state, 0)
}

/**
 * Lays out the partitions of [partitionTypes] on a disk of [diskSectorCount] sectors.
 *
 * Every partition takes an even share of the free space, rounded down to a multiple of
 * 2048 sectors; the last partition takes the rounding remainder. The first partition
 * starts at sector 2048 and the partitions are contiguous.
 *
 * Returns an error result when the partition count is not supported, when the last size
 * does not fill the remaining space, when a partition would be smaller than 2048 sectors
 * or when the disk is too small.
 */
fun buildPartitionLayout(
    diskSectorCount: Long,
    sectorSize: Int,
    partitionTypes: List<Int>,
    sizes: ArrayList<*>,
    trailingReserveSectors: Long
): LayoutResult? {
    // Each failing argument check passes a message to k91.q and returns null rather than an error
    // LayoutResult.
    if (sectorSize <= 0) {
        k91.q(t31.l("sectorSize must be positive, was ", sectorSize))
        return null
    }
    if (diskSectorCount <= 0L) {
        k91.q(sl0.g(diskSectorCount, "diskSectorCount must be positive, was "))
        return null
    }
    if (trailingReserveSectors < 0L) {
        k91.q(sl0.g(trailingReserveSectors, "trailingReserveSectors must be >= 0, was "))
        return null
    }
    if (sizes.size != partitionTypes.size) {
        k91.q(sl0.i("sizes must have one entry per partition, was ", sizes.size, " for ", partitionTypes.size, " partitions"))
        return null
    }
    val n = partitionTypes.size

    // Counts outside 1 to 8 give LayoutResultSized(n); otherwise the last entry must be a
    // FillSize, else LayoutResultEmpty.
    val countCheck: LayoutResult? = if (n in 1..8) {
        if (sizes.last() !is FillSize) LayoutResultEmpty else null
    } else {
        LayoutResultSized(n)
    }
    countCheck?.let { return it }
    val goalSizes = ArrayList<Long?>(sizes.size)
    // Every entry is cast to FillSize and recorded as null, so all partitions share the free
    // space.
    for (size in sizes) {
        size as FillSize
        goalSizes.add(null)
    }

    val alignment = 2048L
    // usable leaves out the trailing reserve and the first 2048 sectors before the first
    // partition.
    val usable = diskSectorCount - trailingReserveSectors - alignment
    val failure: LayoutResult? = run {
        var index = 0
        for (value in goalSizes) {
            if (value != null && value < alignment) {
                return@run LayoutResultHit(index, value)
            }
            index++
        }
        // A single partition needs 1 free sector; several need 2048 each. With 3 partitions and no
        // reserve, required is 6144, so a disk under 8192 sectors gives LayoutResultNotEnoughSpace
        // reporting 8192.
        val flexibleReserve = if (goalSizes.size == 1) {
            1L
        } else {
            goalSizes.count { it == null } * alignment
        }
        val required = goalSizes.filterNotNull().sum() + flexibleReserve
        if (usable < required) {
            LayoutResultNotEnoughSpace(diskSectorCount, required + alignment + trailingReserveSectors)
        } else {
            null
        }
    }
    failure?.let { return it }
    val lockedTotal = goalSizes.filterNotNull().sum()
    val flexibleCount = goalSizes.count { it == null }
    val remaining = usable - lockedTotal
    // Each share is rounded down to a multiple of 2048. With 1,000,000 sectors, no reserve and 3
    // partitions, remaining is 997,952 and 997,952 / 3 = 332,650 rounds down to 331,776.
    val spacingAligned = remaining / flexibleCount / 2048L * 2048L

    val finalSizes = ArrayList<Long>(goalSizes.size)
    var index = 0
    for (value in goalSizes) {
        // The last partition takes what the others leave, so sizes sum to remaining: in the
        // example 997,952 - 2 * 331,776 = 334,400.
        val sectors = if (index == n - 1) {
            remaining - (flexibleCount - 1) * spacingAligned
        } else {
            value ?: spacingAligned
        }
        finalSizes.add(sectors)
        index++
    }

    // runningFold yields n + 1 starts from 2048, the last being diskSectorCount -
    // trailingReserveSectors here. In the example they are 2048, 333,824, 665,600 and 1,000,000.
    val startsList = finalSizes.runningFold(alignment) { start, sectors -> start + sectors }

    val placements = ArrayList<BlockInfo>(n)
    for (i in 0 until n) {
        placements.add(BlockInfo(partitionTypes[i], startsList[i], finalSizes[i]))
    }
    return LayoutResultPartitions(DiskLayout(sectorSize, diskSectorCount, placements))
}

/**
 * Returns a state that starts at the flow's current value and is never recreated. The collector is
 * rebuilt when the yb0.f or flow check is true, and the ProduceStateBlock effect when the
 * collector changes.
 */
fun rememberStateHolder(flow: StateFlow, composer: js0): mi1 {
    val initial = flow.value
    val context = yb0.f
    val invalid = composer.h(context) or composer.h(flow)
    var collectorSlot = composer.K()
    val empty = cw.a
    if (invalid || collectorSlot === empty) {
        collectorSlot = CollectStateBlock(context, flow, null, 17)
        composer.f0(collectorSlot)
    }
    val collector = collectorSlot as or0
    var stateSlot = composer.K()
    if (stateSlot === empty) {
        stateSlot = mutableStateOf(initial)
        composer.f0(stateSlot)
    }
    val state = stateSlot as mi1
    val collectorChanged = composer.h(collector)
    var effectSlot = composer.K()
    if (collectorChanged || effectSlot === empty) {
        effectSlot = ProduceStateBlock(collector, state, null, 0)
        composer.f0(effectSlot)
    }
    xx1.e(flow, context, effectSlot as or0, composer)
    return state
}

/**
 * Creates an MutableVector with an empty array on the first call and stores it through f, so later reads of
 * the same holder return that instance.
 */
fun getActiveContext(): MutableVector {
    val holder = hf2.b
    val current = holder.get() as MutableVector?
    return current ?: MutableVector(arrayOf<DerivedStateObserver>()).also { holder.f(it) }
}

fun createCoroutineScope(calculation: zq0): s30 {
    return s30(calculation, null)
}

/**
 * Sense key name mapping (common SCSI sense keys).
 */
fun senseKeyDescription(senseKey: Int): String = when (senseKey) {
    0 -> "No Sense"
    1 -> "Recovered Error"
    2 -> "Not Ready"
    3 -> "Medium Error"
    4 -> "Hardware Error"
    5 -> "Illegal Request"
    6 -> "Unit Attention"
    7 -> "Data Protect"
    11 -> "Aborted Command"
    else -> String.format("Sense key 0x%X", senseKey)
}

/**
 * Returns the last progression value from start toward end by step. 0, 10, 3 gives 10 - 1 = 9 (0,
 * 3, 6, 9); 10, 0, -3 gives 0 + 1 = 1 (10, 7, 4, 1).
 */
fun alignToStep(start: Int, end: Int, step: Int): Int {
    if (step > 0) {

        if (start < end) {
            val endRemainder = end % step
            // Remainders are shifted into 0 until step so negative bounds work: -7 % 3 is -1,
            // taken as 2.
            val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
            val startRemainder = start % step
            val startMod = if (startRemainder < 0) startRemainder + step else startRemainder
            val difference = (endMod - startMod) % step
            return end - if (difference < 0) difference + step else difference
        }
    } else {
        // Step 0 passes a message to k91.j and returns 0; a range already empty in the step's
        // direction returns end unchanged.
        if (step >= 0) {
            k91.j("Step is zero.")
            return 0
        }
        if (start > end) {
            val magnitude = -step
            val startRemainder = start % magnitude
            val startMod = if (startRemainder < 0) startRemainder + magnitude else startRemainder
            val endRemainder = end % magnitude
            val endMod = if (endRemainder < 0) endRemainder + magnitude else endRemainder
            val difference = (startMod - endMod) % magnitude
            return end + if (difference < 0) difference + magnitude else difference
        }
    }
    return end
}

/** Zips [first] and [second] character by character. The lengths of the strings must differ by at most one, else the result is null. */
fun interleaveStrings(first: String, second: String): String? {
    val firstLength = first.length
    val secondLength = second.length
    // Accepted only when first is as long as second or one character longer; a longer second is
    // rejected. ace and bd give abcde.
    if (firstLength - secondLength !in 0..1) {
        k91.j("Invalid input received")
        return null
    }
    val sb = StringBuilder(firstLength + secondLength)
    for (i in 0 until firstLength) {
        sb.append(first[i])
        if (secondLength > i) {
            sb.append(second[i])
        }
    }
    return sb.toString()
}

/** Creates a set containing all of the elements from the current set but none of the elements from the other iterable. */
fun subtractSets(set: Set<Any?>, iterable: Iterable<Any?>): Set<Any?> {
    // A non-collection iterable is copied to a list once so it can be tested for emptiness and
    // searched.
    val other = iterable as? Collection<Any?> ?: iterable.toList()
    if (other.isEmpty()) return set.toSet()
    val result: MutableSet<Any?>
    when {
        // A Set allows quick membership tests, so set is filtered in its own order. Other
        // collections use removeAll on a copy. Both keep set's order in a LinkedHashSet.
        other is Set -> {
            result = LinkedHashSet()
            for (element in set) {
                if (element !in other) {
                    result.add(element)
                }
            }
            return result
        }
        else -> {
            result = LinkedHashSet(set)
            result.removeAll(other)
            return result
        }
    }
}

/**
 * Finds the box b for the mapped cursor offset and moves its top-left corner through
 * coordinates.N. It sends the point, width and height to target.b.h only while target equals the
 * value held by target.a.b.
 */
fun updateDragOffset(
    value: qm2,
    layoutState: t30,
    layoutResult: fn2,
    coordinates: s41,
    target: TextInputSession,
    enabled: Boolean,
    offsetMapping: bs1
) {
    if (!enabled) return
    var offset = offsetMapping.k(on2.e(value.b))
    // An offset at or past the text end uses the previous character's box; offset 0 on empty text
    // uses a box 1 wide whose height is the lower 32 bits of the measured size.
    val x = if (offset < layoutResult.a.a.g.length) {
        layoutResult.b(offset)
    } else {
        if (offset != 0) {
            offset--
            layoutResult.b(offset)
        } else {
            val size = il2.a(layoutState.c as wn2, layoutState.d as j30, layoutState.e as lo0)
            x32(0f, 0f, 1f, (size and 4294967295L).toInt().toFloat())
        }
    }

    val top = x.b
    val left = x.a
    // left's raw float bits travel in the upper 32 bits and top's in the lower 32.
    val l = coordinates.N(
        (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(top).toLong() and 4294967295L)
    )

    val intBitsToFloat = java.lang.Float.intBitsToFloat((l shr 32).toInt())
    val intBitsToFloat1 = java.lang.Float.intBitsToFloat((l and 4294967295L).toInt())
    val l1 = java.lang.Float.floatToRawIntBits(intBitsToFloat).toLong()
    val point = java.lang.Float.floatToRawIntBits(intBitsToFloat1).toLong() and 4294967295L or (l1 shl 32)
    val width = x.c - left
    val height = x.d - top

    val x1 = m31.a(
        point,
        (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height).toLong() and 4294967295L)
    )

    if ((target.a.b.get() as TextInputSession?) == target) {
        target.b.h(x1)
    }
}

/** Creates a set containing all of the elements of both the original set and the given iterable. */
fun unionSets(set: Set<Any?>, iterable: Iterable<Any?>): LinkedHashSet<Any?> {
    // The capacity hint is the combined size when iterable is a collection, else twice set's size.
    // set's elements come first, then new ones from iterable.
    val collection: Collection<Any?>? = iterable as? Collection
    val n: Int = if (collection != null) set.size + collection.size else set.size * 2
    val capacity = bd1.p(n)
    val result = LinkedHashSet<Any?>(capacity)
    result.addAll(set)
    result.addAll(iterable)
    return result
}

fun installDefaultHandler(composer: js0) {
    // Records NodeUpdateLambda(13) with ur2.a through b on every call; unlike updateComposerValue
    // it writes no slot and skips nothing.
    composer.b(NodeUpdateLambda(13), ur2.a)
}

/** Creates a mutable state holding [value]. */
fun mutableStateOf(value: Any?): cw1 {
    // States made here use s62.G; renderPartitionList builds its cw1 with s62.B instead.
    val policy = s62.G
    return cw1(value, policy)
}

/**
 * Keeps one state object in the slot but writes value into it on every call, so it always holds
 * the latest argument.
 */
fun rememberMutableState(value: Any?, composer: js0): MutableState {
    var slot = composer.K()
    if (slot === cw.a) {
        slot = mutableStateOf(value)
        composer.f0(slot)
    }

    val state = slot as MutableState
    state.value = value
    return state
}

// The names the Java callers use for functions of this file: each runs the function it names.

fun sortedSetOf(vararg elements: Any?): TreeSet<Any?> = treeSetOf(*elements)

/** The node-update check recorded between the key-hash setter and the modifier setter. */
fun applyInit(composer: js0) = installDefaultHandler(composer)

fun updateKeyHash(composer: js0) = installDefaultHandler(composer)

/** Compose's rememberUpdatedState: one remembered state that always holds the latest value. */
fun rememberUpdatedState(value: Any?, composer: js0): mi1 = rememberMutableState(value, composer)

/** Kotlin's lazy(initializer) over the tree's LazyValue (computed once, on first getValue). */
fun lazy(initializer: ActionCallback): LazyValue = LazyValue(initializer)

/** Updater.set under the Java callers' name: updateComposerValue with the setter as a Function2. */
fun set(setter: Any?, composer: js0, value: Any?) = updateComposerValue(setter as or0, composer, value)

// buildPartitionLayout's result names, joined to the planner's classes (VolumePlanner's PlanResult).

/** The last size does not take the remaining space. */
val LayoutResultEmpty: LayoutResult = InvalidParameters3("the last volume must take the remaining space")

/** A partition count the layout cannot hold. */
fun LayoutResultSized(count: Int): LayoutResult = TooManyVolumes(count)

/** The partition at index asked for fewer sectors than the minimum. */
fun LayoutResultHit(index: Int, sectors: Long): LayoutResult = VolumeTooSmall3(index, sectors)

/** The disk (diskSectors) is smaller than the layout needs (required). */
fun LayoutResultNotEnoughSpace(diskSectors: Long, required: Long): LayoutResult = LayoutFit(required, diskSectors)

/** The planned layout. */
fun LayoutResultPartitions(layout: DiskLayout): LayoutResult = LayoutSuccess2(layout)

/** One placed partition: its type byte, first sector and sector count. */
typealias BlockInfo = PartitionExtent

fun BlockInfo(type: Int, start: Long, sectors: Long): BlockInfo = PartitionExtent(start, sectors, type)

/**
 * ComposeUtils' name for CompositionLocalProvider: the text context-menu providers around content
 * (content arrives typed as its KeyedProviderA base; composable lambdas are fv).
 */
fun renderFilesystemPicker(modifier: uf1, content: KeyedProviderA, composer: js0, changed: Int) =
    CompositionLocalProvider(modifier, content as fv, composer, changed)

/**
 * The unlock prompt of a drive's locked BitLocker volume (renderPermissionPrompt's body): a dialog
 * with the drive's name, the password field (edited through the platform input dialog, as the
 * format label's field), the switch that takes the text as a recovery key, the last attempt's
 * message (state) or "Unlocking…" while one runs, and Unlock (BlockWriter kind 0: the text as a
 * passphrase or recovery-key credential, handed to action) and Cancel (onDismiss).
 */
fun PermissionPromptBody(
    entry: FinishWindowsState, requesting: Boolean, state: UnlockResult?, action: Transform<Any?, Any?>, onDismiss: zq0,
    composer: js0, changed: Int
) {
    var textSlot = composer.K()
    if (textSlot === cw.a) {
        textSlot = mutableStateOf("")
        composer.f0(textSlot)
    }
    var recoverySlot = composer.K()
    if (recoverySlot === cw.a) {
        recoverySlot = mutableStateOf(false)
        composer.f0(recoverySlot)
    }
    val text = textSlot as MutableState
    val recovery = recoverySlot as MutableState
    val content = f21.H(41219578, object : or0 {
        override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
            val inner = composerArg as js0
            if (!inner.N((changedArg as Int) and 1, (changedArg and 3) != 2)) {
                inner.Q()
                return Unit.INSTANCE
            }
            val colors = inner.j(bo2.f) as fn
            val typography = inner.j(ir2.a) as gr2
            val surface = fd1.V(j53.n(je2.i(), colors.b, x62.a(16f)), 24f)
            zm.layout(inner, surface, xt.a(ef(12f, l2(4)), lt0.t, inner, 6)) {
                val name = if (entry.label.isNullOrEmpty()) bd1.z(R.string.root_title_unnamed, inner) else entry.label
                Dialogs.text(name, colors.f, typography.h, inner)
                Dialogs.text(bd1.z(R.string.drive_locked, inner), colors.h, typography.k, inner)
                val isRecovery = recovery.value as Boolean
                val onText = object : kr0 {
                    override fun invoke(value: Any?): Any? {
                        text.value = value
                        return Unit.INSTANCE
                    }
                }
                val fieldColors = lt0.m(colors.b, colors.b, colors.b, colors.e, colors.q, inner)
                OutlinedTextFieldKt.a(text.value as String, onText, je2.a, true, null, bd1.z(if (isRecovery) R.string.unlock_volume_recovery_key else R.string.unlock_volume_password, inner), null,
                    state != null && state != UnlockResult.UNLOCKED, PasswordVisualTransformation(), g41(0, 126), null, true, 0, 0, x62.a(4f),
                    fieldColors, inner, 0, 0, 0)
                val onRecovery = object : kr0 {
                    override fun invoke(value: Any?): Any? {
                        recovery.value = value
                        return Unit.INSTANCE
                    }
                }
                ComposeScreens.toggleRow(ColorPalette.unlockIcon, bd1.z(R.string.unlock_volume_use_recovery, inner),
                    bd1.z(R.string.unlock_volume_use_recovery_body, inner),
                    isRecovery, onRecovery, inner, 0)
                val message = if (requesting) R.string.unlock_volume_unlocking else when (state) {
                    UnlockResult.WRONG_SECRET -> R.string.unlock_volume_wrong_secret
                    UnlockResult.NOT_A_RECOVERY_KEY -> R.string.unlock_volume_not_a_recovery_key
                    UnlockResult.NO_SUCH_PROTECTOR ->
                        if (isRecovery) R.string.unlock_volume_no_recovery_key else R.string.unlock_volume_no_password
                    UnlockResult.NOTHING_INSIDE -> R.string.unlock_volume_nothing_inside
                    UnlockResult.BUSY -> R.string.unlock_volume_busy
                    UnlockResult.FAILED -> R.string.unlock_volume_failed
                    UnlockResult.NOT_FOUND -> R.string.unlock_volume_not_found
                    else -> null
                }
                if (message != null) {
                    Dialogs.text(bd1.z(message, inner), if (requesting) colors.h else colors.s, typography.k, inner)
                }
                val unlock = BlockWriter(requesting, action, text, recovery)
                Dialogs.button(bd1.z(R.string.drive_unlock_volume, inner), unlock, null, inner)
                val cancel = onDismiss as? ActionCallback ?: object : ActionCallback {
                    override fun invoke(): Any? = onDismiss.invoke()
                }
                Dialogs.button(bd1.z(R.string.write_terms_cancel, inner), cancel, null, inner)
            }
            return Unit.INSTANCE
        }
    }, composer)
    Dialogs.ModalSheet(onDismiss, true, true, content, composer, 0, 6)
}

/** "Finish for Windows": FinishWindowsContent's dialog for the card; its confirm is action (FinishTask). */
fun StatusRowBody(entry: PartitionEntry, action: zq0, onClose: zq0, composer: js0, changed: Int) {
    FinishWindowsContent.FinishWindowsSection(entry as FinishWindowsState, action as ActionCallback, onClose as ActionCallback, composer as Composer, 0)
}

/** The write notice of "Turn on writing" for the card: its accept is action, its cancel onAction. */
fun VolumeActionBody(entry: PartitionEntry, action: zq0, onAction: zq0, composer: js0, changed: Int) {
    val card = entry as FinishWindowsState
    val title = card.k?.takeUnless { it.isBlank() } ?: card.b ?: bd1.z(com.ralsafen.ntfsforge.R.string.root_title_unnamed, composer)
    Dialogs.card(composer, onAction, Dialogs.Body(Dialogs.Body.NOTICE, title, 0, action, onAction))
}

/** "Write anyway"'s confirmation: why the card's drive is read-only, then action (write anyway) or onClose. */
fun FormatOptionBody(entry: PartitionEntry, action: zq0, onClose: zq0, composer: js0, changed: Int) {
    val card = entry as FinishWindowsState
    val reason = when (card.m) {
        WriteLimit.WriteProtected -> com.ralsafen.ntfsforge.R.string.drive_read_only_write_protected
        WriteLimit.NeedsWindows -> com.ralsafen.ntfsforge.R.string.drive_read_only_needs_windows
        WriteLimit.Hibernated -> com.ralsafen.ntfsforge.R.string.drive_read_only_hibernated
        WriteLimit.UnknownLog -> com.ralsafen.ntfsforge.R.string.drive_read_only_unknown_log
        WriteLimit.NewerLog -> com.ralsafen.ntfsforge.R.string.drive_read_only_newer_log
        WriteLimit.UnsafeWrites -> com.ralsafen.ntfsforge.R.string.drive_read_only_unsafe_writes
        else -> com.ralsafen.ntfsforge.R.string.drive_read_only_unsupported
    }
    Dialogs.card(composer, onClose, Dialogs.Body(Dialogs.Body.WRITE_ANYWAY, bd1.z(reason, composer), 0, action, onClose))
}

/**
 * The settings page renderDriveControls shows (SettingsPage: the settings, a setting's choice or
 * the notices, in a full-window dialog whose back is onBack).
 */
fun UnlockPanel(deps: SettingsDeps, onBack: zq0, composer: js0, changed: Int) {
    SettingsPage.show(deps, onBack, composer)
}

/** renderDriveControls for callers holding the two callbacks under their long type (Action). */
fun renderDriveControls(visible: Boolean, manager: UsbDriveManager, owned: Boolean, onClose: Action, onBack: Action, composer: js0, changed: Int) =
    renderDriveControls(visible, manager, owned, asFunction0(onClose), asFunction0(onBack), composer, changed)

/** action as a zq0 (itself when it is one). */
fun asFunction0(action: Action): zq0 = action as? zq0 ?: object : zq0 {
    override fun invoke(): Any? = action.invoke()
}
