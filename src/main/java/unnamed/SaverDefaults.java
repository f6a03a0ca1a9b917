/*
 * The default saver of a saveable holder: values are saved as they are (Compose's autoSaver).
 */
package unnamed;

public final class SaverDefaults {
    public static final Transform DEFAULT = new Transform() {
        @Override
        public Object invoke(Object value) {
            return value;
        }
    };

    private SaverDefaults() {
    }
}
