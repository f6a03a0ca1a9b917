/*
 * Compose's KeyboardActionRunner under its letter name: runs the IME action a text field reports.
 * a is the software keyboard controller, b the field's KeyboardActions (e41), c the focus manager.
 * run(imeAction) calls the matching callback of b, or does the default: Next / Previous move the
 * focus, Done hides the keyboard. Action numbers are Compose's ImeAction values (0 None,
 * 1 Default, 2 Go, 3 Search, 4 Send, 5 Previous, 6 Next, 7 Done).
 */
package unnamed;

public final class d41 {
    public final SoftwareKeyboardController a;
    public e41 b;
    public vn0 c;

    public d41(SoftwareKeyboardController keyboardController) {
        this.a = keyboardController;
    }

    public final void run(int imeAction) {
        e41 actions = this.b;
        kr0 action = null;
        if (actions != null) {
            switch (imeAction) {
                case 7:
                    action = actions.a;
                    break;
                case 2:
                    action = actions.b;
                    break;
                case 6:
                    action = actions.c;
                    break;
                case 5:
                    action = actions.d;
                    break;
                case 3:
                    action = actions.e;
                    break;
                case 4:
                    action = actions.f;
                    break;
                default:
                    break;
            }
        }
        if (action != null) {
            action.i(this);
            return;
        }
        switch (imeAction) {
            case 6:
                if (this.c != null) {
                    this.c.moveFocus(1);
                }
                break;
            case 5:
                if (this.c != null) {
                    this.c.moveFocus(2);
                }
                break;
            case 7:
                if (this.a != null) {
                    this.a.a();
                }
                break;
            default:
                break;
        }
    }
}
