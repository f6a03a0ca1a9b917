/*
 * Keeps the editor's text state in step with the input method. Requests to start, restart, stop,
 * show or hide only enqueue commands, and enqueueCommand creates at most one flush task on the
 * executor while scheduledFlush is set. updateState is the synchronous path: it stores the new
 * value, pushes it to live sessions and clears pending input state, then updates the selection,
 * restarts input or sends extracted text to each session. updateInputState records layout data
 * under a lock, and updateCursorRect stores the cursor box.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * [PlatformTextInput] backed by Android's [InputMethodManager]. Keeps the
 * current [TextFieldValue] and [ImeOptions], forwards selection, extracted
 * text and restart requests to the IME, and batches keyboard commands.
 */
public final class ImeConnection implements PlatformTextInput {
    public final View view;

    public final EmojiCache imeHelper;

    public final MainExecutor executor;

    public InputCallback onEditCommand;

    public InputCallback onImeAction;

    public TextFieldValue textFieldValue;

    public ImeOptions imeOptions;

    /**
     * Holds WeakReferences to SessionRef objects; wherever the list is walked, a cleared reference
     * is skipped, so sessions can be collected without being removed here.
     */
    public final ArrayList sessionRefs;

    public final Lazy lazyRectTracker;

    public final InputState inputState;

    /**
     * Commands wait in this list so that they can be processed as a batch.
     */
    public final MutableNodeList commandQueue;

    /**
     * True between startInput and stopInput.
     */
    public boolean inputStarted;

    /**
     * Null until updateCursorRect runs, and null again after stopInput.
     */
    public Rect cursorRect;

    /**
     * The scheduled job that processes commands from [commandQueue], or null if none is pending.
     */
    public TaskRunner scheduledFlush;

    /**
     * The helper is built first because both its own fields and inputState need it; its
     * InputMethodManager is reached only on first use, through the lazy wrapper.
     */
    public ImeConnection(final View view, final TextInputFactory inputCommandProcessorFactory,
                         final MainExecutor executor) {
        final EmojiCache helper = new EmojiCache();
        helper.view = view;
        helper.inputMethodManager = FloatConverter.lazy(LazyMode.NONE, new NodeSupplier(21, helper));
        helper.cursorHelper = new LongSetBuilder(view);
        helper.keyboardController = helper.cursorHelper;

        this.view = view;
        this.imeHelper = helper;
        this.executor = executor;
        this.onEditCommand = new EditCommandList(4);
        this.onImeAction = new EditCommandList(5);
        // Starts from empty text with an empty range and default options until startInput supplies
        // real ones.
        this.textFieldValue = new TextFieldValue(4, Constants2.EMPTY_RANGE, "");
        this.imeOptions = ImeOptions.DEFAULT;
        this.sessionRefs = new ArrayList<>();
        this.lazyRectTracker = FloatConverter.lazy(LazyMode.NONE, new TaskDispatcher(19, this));

        this.inputState = new InputState(inputCommandProcessorFactory, this.imeHelper);
        // The queue starts with room for 16 commands.
        this.commandQueue = new MutableNodeList(new InputCommand[16]);
    }

    @Override
    public final void startInput(final TextFieldValue value, final ImeOptions imeOptions,
                                 final EditCommandHandler onEditCommand,
                                 final ImeActionHandler onImeActionPerformed) {
        // Only these state changes happen right away; the StartInput command waits in the queue.
        this.inputStarted = true;
        this.textFieldValue = value;
        this.imeOptions = imeOptions;
        this.onEditCommand = onEditCommand;
        this.onImeAction = onImeActionPerformed;

        this.enqueueCommand(InputCommand.StartInput);
    }

    /**
     * Queue a [StartInput][InputCommand.StartInput] for batch processing.
     */
    @Override
    public final void restartInput() {
        this.enqueueCommand(InputCommand.StartInput);
    }

    @Override
    public final void updateState(final TextFieldValue oldValue, final TextFieldValue newValue) {
        // 0 means both selection and composition match the stored value, and 1 means either
        // differs; for example, a stored selection of 2..2 and a new one of 3..3 gives 1. The
        // comparison uses the stored value, not oldValue.
        final int selectionDiff = Constants2.isSameRange(
            this.textFieldValue.selection,
            newValue.selection
        ) && Equality.equal(
            this.textFieldValue.composition,
            newValue.composition
        ) ? 0 : 1; // different selection or composition

        // update text field value.
        this.textFieldValue = newValue;

        // Pushes the new value into every session that can still be reached, before deciding how
        // to notify the IME.
        for (int i = 0, size = this.sessionRefs.size(); i < size; i++) {
            final SessionRef ref = (SessionRef) ((WeakReference) this.sessionRefs.get(i)).get();

            if (ref != null) {
                ref.value = newValue;
            }
        }

        // reset the pending input state.
        final InputState inputState = this.inputState;

        // The reset takes the same lock as updateInputState, so a concurrent update cannot
        // interleave with it.
        synchronized (inputState.lock) {
            inputState.value = null;
            inputState.layout = null;
            inputState.offsetMapping = null;
            inputState.imeAction = ImeActionDefaults.EMPTY;
            inputState.innerRect = null;
            inputState.decorationRect = null;
        }

        int oldCompositionStart;
        int oldCompositionEnd;

        // When the values are equal, only a selection or composition change against the stored
        // value is reported, through updateSelection.
        if (Equality.equal(oldValue, newValue)) {
            if (selectionDiff != 0) {
                final EmojiCache helper = this.imeHelper;
                final int selectionStart = Constants2.startOf(newValue.selection);
                final int selectionEnd = Constants2.endOf(newValue.selection);
                // textFieldValue already holds newValue here, so these composition bounds are the
                // new ones; -1 stands for no composition.
                final Constants2 oldComposition = this.textFieldValue.composition;
                oldCompositionStart = (oldComposition == null) ? -1 : Constants2.startOf(oldComposition.packedValue);
                Constants2 composition = this.textFieldValue.composition;
                oldCompositionEnd = (composition == null) ? -1 : Constants2.endOf(composition.packedValue);

                ((InputMethodManager) ((Lazy) helper.inputMethodManager).getValue()).updateSelection(
                    (View) helper.view,
                    selectionStart,
                    selectionEnd,
                    oldCompositionStart,
                    oldCompositionEnd
                );
            }
            // do nothing when value is completely same.
            return;
        }

        // Input restarts when the text changed, or when the selection stayed the same but the
        // composition changed; for example, going from "ab" to "abc" restarts. A null oldValue
        // never restarts and goes on to the per-session loop.
        if ((oldValue != null)
            && (!Equality.equal(
            oldValue.text.text,
            newValue.text.text
        ) || (Constants2.isSameRange(
            oldValue.selection,
            newValue.selection
        ) && !Equality.equal(
            oldValue.composition,
            newValue.composition
        )))) {

            final EmojiCache helper = this.imeHelper;
            ((InputMethodManager) ((Lazy) helper.inputMethodManager).getValue()).restartInput((View) helper.view);
            return;
        }

        for (int i = 0, size = this.sessionRefs.size(); i < size; i++) {
            final SessionRef ref2 = (SessionRef) ((WeakReference) this.sessionRefs.get(i)).get();

            if (ref2 != null) {
                final TextFieldValue val2 = this.textFieldValue;
                final EmojiCache helper = this.imeHelper;

                // Only active sessions get the value and the notifications; inactive ones are left
                // as they are.
                if (ref2.active) {
                    ref2.value = val2;
                    // send extracted text update to IME if extracted text is being observed.
                    if (ref2.extractedRequested) {
                        // token identifies the extract request the IME made and is sent back with
                        // the update.
                        final int token = ref2.token;
                        final ExtractedText extracted = ByteReader2.toExtractedText(val2);

                        ((InputMethodManager) ((Lazy) helper.inputMethodManager).getValue()).updateExtractedText(
                            (View) helper.view,
                            token,
                            extracted
                        );
                    }

                    final Constants2 composition = val2.composition;
                    final long selection = val2.selection;

                    // Composition and selection both come from val2, the stored newValue; a
                    // missing composition is sent as -1, -1.
                    oldCompositionStart = (composition == null) ? -1 : Constants2.startOf(composition.packedValue);
                    oldCompositionEnd = (composition == null) ? -1 : Constants2.endOf(composition.packedValue);
                    final int selectionStart = Constants2.startOf(selection);
                    final int selectionEnd = Constants2.endOf(selection);

                    ((InputMethodManager) ((Lazy) helper.inputMethodManager).getValue()).updateSelection(
                        (View) helper.view,
                        selectionStart,
                        selectionEnd,
                        oldCompositionStart,
                        oldCompositionEnd
                    );
                }
            }
        }
    }

    @Override
    public final void showSoftwareKeyboard() {
        this.enqueueCommand(InputCommand.ShowKeyboard);
    }

    @Override
    public final void updateInputState(final TextFieldValue value, final TextLayoutHolder layout,
                                       final OffsetMapping offsetMapping, final ImeAction imeAction,
                                       final FloatRect innerRect, final FloatRect decorationRect) {
        final InputState state = this.inputState;

        // Every field is replaced under the lock, and the values are published only while a
        // session is active or a request is pending; otherwise they are just stored.
        synchronized (state.lock) {
            state.value = value;
            state.layout = layout;
            state.offsetMapping = offsetMapping;
            state.imeAction = imeAction;
            state.innerRect = innerRect;
            state.decorationRect = decorationRect;

            // push new values if input session is active, or there is a pending open session.
            if (state.hasPendingRequest || state.isActive) {
                state.publish();
            }
        }
    }

    @Override
    public final void hideSoftwareKeyboard() {
        this.enqueueCommand(InputCommand.HideKeyboard);
    }

    @Override
    public final void stopInput() {
        // The callbacks go back to the same defaults the constructor sets, and the cursor
        // rectangle is dropped.
        this.inputStarted = false;
        this.onEditCommand = new EditCommandList(4);
        this.onImeAction = new EditCommandList(5);
        this.cursorRect = null;

        this.enqueueCommand(InputCommand.StopInput);
    }

    @Override
    public final void updateCursorRect(final FloatRect rect) {
        this.cursorRect = new Rect(
            SizeModifiers.roundToInt(rect.left),
            SizeModifiers.roundToInt(rect.top),
            SizeModifiers.roundToInt(rect.right),
            SizeModifiers.roundToInt(rect.bottom)
        );

        // With no session, the view itself is asked to bring the cursor on screen; a copy is
        // passed so that the stored cursorRect is not shared with the view.
        if (this.sessionRefs.isEmpty()) {
            final Rect cursorRect = this.cursorRect;
            if (cursorRect != null) {
                this.view.requestRectangleOnScreen(new Rect(cursorRect));
            }
        }
    }

    /**
     * Queues a command and schedules a flush on the executor if none is pending.
     */
    public final void enqueueCommand(final InputCommand command) {
        // Every command joins the queue, but a new task is created and recorded only while
        // scheduledFlush is null, so later calls in a burst join the batch already pending.
        this.commandQueue.add(command);
        if (this.scheduledFlush == null) {
            final TaskRunner task = new TaskRunner(13, this);
            this.executor.execute(task);
            this.scheduledFlush = task;
        }
    }
}
