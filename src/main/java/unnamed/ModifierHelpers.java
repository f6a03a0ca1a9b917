/*
 * Modifier.composed and materialize as ViewUtils uses them: composed appends an element holding a
 * factory (modifier, composer, changed) -> modifier; materialize replaces each such element by what
 * its factory gives in the current composition (recursively), then materializes the rest as
 * Helpers.materialize does.
 */
package unnamed;

public final class ModifierHelpers {
    private ModifierHelpers() {
    }

    public static <T> T composed(ChainableModifier modifier, Lambda3 factory) {
        return (T) modifier.then(new ComposedElement(factory));
    }

    @SuppressWarnings("unchecked")
    public static <T> T materialize(Composer composer, UiModifier modifier) {
        boolean plain = modifier.matches(new Transform<Object, Object>() {
            @Override
            public Object invoke(Object element) {
                return !(element instanceof ComposedElement);
            }
        });
        if (plain) {
            return (T) Helpers.materialize(composer, modifier);
        }
        Object expanded = modifier.fold(new Action2() {
            @Override
            public Object invoke(Object acc, Object element) {
                ChainableModifier chain = (ChainableModifier) acc;
                if (element instanceof ComposedElement) {
                    Object produced = ((ComposedElement) element).factory.invoke(IdentityModifier.INSTANCE, composer, 0);
                    return chain.then((ChainableModifier) ModifierHelpers.<Object>materialize(composer, (UiModifier) produced));
                }
                return chain.then((ChainableModifier) element);
            }
        }, IdentityModifier.INSTANCE);
        return (T) Helpers.materialize(composer, (UiModifier) expanded);
    }

    /** A composed modifier's element: the factory, expanded by materialize; it adds no node of its own. */
    public static final class ComposedElement extends NodeElement4 {
        public final Lambda3 factory;

        public ComposedElement(Lambda3 factory) {
            this.factory = factory;
        }

        @Override
        public Node2 create() {
            return new Node2() {
            };
        }

        @Override
        public void update(Node2 node) {
        }
    }
}
