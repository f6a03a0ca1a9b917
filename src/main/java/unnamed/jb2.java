/*
 * Compose semantics under the letter name jb2: the field a numbers semantics nodes (each layout
 * node takes the next id), a(modifier, mergeDescendants, properties) is Modifier.semantics: its
 * node holds the configuration the properties block writes (key -> value, through Event2.b) for
 * accessibility and tests.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class jb2 {
    public static final AtomicInteger a = new AtomicInteger(0);

    private jb2() {
    }

    public static uf1 a(uf1 modifier, boolean mergeDescendants, kr0 properties) {
        return modifier.c(new SemanticsElement(mergeDescendants, properties));
    }

    /** A semantics configuration: the properties set on a node, in order. */
    public static final class Config implements Event2 {
        public final Map<Object, Object> values = new LinkedHashMap<>();
        public boolean isMergingSemanticsOfDescendants;

        @Override
        public void b(ResultType key, Object value) {
            this.values.put(key, value);
        }

        @Override
        public void set(Object key, Object value) {
            this.values.put(key, value);
        }
    }

    static class SemanticsElement extends NodeElement4 {
        final boolean mergeDescendants;
        /** The properties block: any one-argument function (kr0, Transform, Function1). */
        final Object properties;

        SemanticsElement(boolean mergeDescendants, Object properties) {
            this.mergeDescendants = mergeDescendants;
            this.properties = properties;
        }

        @Override
        public Node2 create() {
            return new SemanticsNode(this);
        }

        @Override
        public void update(Node2 node) {
            ((SemanticsNode) node).element = this;
            ((SemanticsNode) node).config = null;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof SemanticsElement && ((SemanticsElement) obj).mergeDescendants == this.mergeDescendants
                    && ((SemanticsElement) obj).properties == this.properties;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.properties) * 31 + Boolean.hashCode(this.mergeDescendants);
        }
    }

    /** Holds the element; the configuration is built when first asked for. */
    public static final class SemanticsNode extends Node2 implements Dispatchable {
        SemanticsElement element;
        Config config;

        SemanticsNode(SemanticsElement element) {
            this.element = element;
            setKindSet(this.kindSet | LayoutNode.KIND_SEMANTICS);
        }

        /** Fills the layout node's semantics configuration (LayoutNode.config()) (H9). */
        public void applySemantics(ConfigHolder config) {
            config.hasDefaultFlag |= this.element.mergeDescendants;
            config.mergesDescendants = config.hasDefaultFlag;
            FunctionCalls.call(this.element.properties, config);
        }

        /** SemanticsModifierNode.applySemantics under Dispatchable's name (U): writes the properties into receiver. */
        @Override
        public void handle(Event2 receiver) {
            if (receiver instanceof ConfigHolder) {
                applySemantics((ConfigHolder) receiver);
            } else {
                FunctionCalls.call(this.element.properties, receiver);
            }
        }

        @Override
        public boolean isEnabled() {
            return this.element.mergeDescendants;
        }

        public Config getConfig() {
            if (this.config == null) {
                Config built = new Config();
                built.isMergingSemanticsOfDescendants = this.element.mergeDescendants;
                FunctionCalls.call(this.element.properties, built);
                this.config = built;
            }
            return this.config;
        }
    }
}
