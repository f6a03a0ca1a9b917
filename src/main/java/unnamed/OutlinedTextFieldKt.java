/*
 * OutlinedTextField (OutlinedTextFieldKt.a), in the form labelField calls it: value,
 * onValueChange, modifier, enabled, textStyle, label, placeholder, isError, visualTransformation,
 * keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors. The field is a box
 * in the given shape, filled with the colours' container, with a 1 dp outline (the scheme's error
 * colour when isError, else the colours' unfocused border) showing the value in the scheme's title
 * text colour (disabled: its hint colour), through visualTransformation when one is given (a
 * password mask), or while it is empty the label when it is a text, in the hint colour. Editing
 * goes through a platform input dialog: a tap on the (enabled) field opens an EditText holding the
 * value (a password field under PasswordVisualTransformation), and OK hands the new text to onValueChange (one line when
 * singleLine).
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

public final class OutlinedTextFieldKt {
    private OutlinedTextFieldKt() {
    }

    public static void a(String value, kr0 onValueChange, uf1 modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, boolean isError, Object visualTransformation, g41 keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, w62 shape, TextFieldColors colors,
            js0 composer, int changed, int changed1, int defaults) {
        boolean on = (defaults & 8) != 0 || enabled;
        uf1 base = (defaults & 4) != 0 || modifier == null ? (uf1) rf1.a : modifier;
        fn scheme = (fn) composer.j(bo2.f);
        gr2 typography = (gr2) composer.j(ir2.a);
        wn2 style = textStyle instanceof wn2 ? (wn2) textStyle : typography.k;
        w62 outline = shape != null ? shape : x62.a(4f);
        long borderColor = isError ? scheme.s : colors.e;
        long textColor = on && !value.isEmpty() ? scheme.f : scheme.j;
        Context context = ((View) composer.j(o5.f)).getContext();
        boolean password = visualTransformation instanceof PasswordVisualTransformation;
        String shown = visualTransformation instanceof VisualTransformation ? ((VisualTransformation) visualTransformation).a(new sa(value)).a.g : value;
        EditLabel onClick = new EditLabel(context, value, onValueChange, singleLine, password);
        uf1 bordered = j53.n(base, on ? colors.b : colors.c, outline)
                .c(new j53.DrawElement(j53.DrawElement.BORDER, borderColor, 1f, outline, null));
        uf1 field = fd1.V(SizeModifiers.clickable(bordered, on, onClick), 14f);
        zm.layout(composer, field, zm.d(lt0.h, false),
                () -> Dialogs.text(value.isEmpty() ? label instanceof String ? (String) label : " " : shown, textColor, style, composer));
    }

    /** The tap on the field: the platform input dialog editing the value. */
    static final class EditLabel implements zq0 {
        final Context context;
        final String value;
        final kr0 onValueChange;
        final boolean singleLine;
        final boolean password;

        EditLabel(Context context, String value, kr0 onValueChange, boolean singleLine, boolean password) {
            this.context = context;
            this.value = value;
            this.onValueChange = onValueChange;
            this.singleLine = singleLine;
            this.password = password;
        }

        @Override
        public Object invoke() {
            EditText edit = new EditText(this.context);
            edit.setSingleLine(this.singleLine);
            edit.setInputType(InputType.TYPE_CLASS_TEXT
                    | (this.password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0)
                    | (this.singleLine ? 0 : InputType.TYPE_TEXT_FLAG_MULTI_LINE));
            edit.setText(this.value);
            edit.setSelection(this.value.length());
            AlertDialog dialog = new AlertDialog.Builder(this.context)
                    .setView(edit)
                    .setPositiveButton(android.R.string.ok,
                            (d, which) -> this.onValueChange.invoke(edit.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            dialog.show();
            edit.requestFocus();
            return Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof EditLabel && ((EditLabel) other).value.equals(this.value)
                    && ((EditLabel) other).onValueChange.equals(this.onValueChange)
                    && ((EditLabel) other).singleLine == this.singleLine
                    && ((EditLabel) other).password == this.password;
        }

        @Override
        public int hashCode() {
            return this.value.hashCode() * 31 + this.onValueChange.hashCode();
        }
    }
}
