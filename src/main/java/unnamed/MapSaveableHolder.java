/*
 * Wraps composable content so that it gets, per key, a Provider built from the saved map entry for
 * that key. The Provider is exposed through two composition locals. An effect tied to this holder,
 * the key and the Provider is remembered alongside it, and the restart scope records a RestartCall
 * so the same arguments can recompose later.
 */
package unnamed;

import java.util.Map;

public final class MapSaveableHolder implements ActionHandler {

    public static final VariantHolder SAVER;
    public ParentHolder parent;
    /**
     * Previously saved entries, looked up by key when the Provider is first created.
     */
    public final Map values;
    public final ValueMap valueHolder;
    public final DispatchFunction restorer;

    static {
        PoolFactoryA poolA = new PoolFactoryA(8);
        PoolFactoryB poolB = new PoolFactoryB(8);
        SAVER = new VariantHolder(13, poolA, poolB);
    }

    public MapSaveableHolder(Map values) {
        this.values = values;
        long[] ref = LongIds.DEFAULT;
        valueHolder = new ValueMap();
        restorer = new DispatchFunction(17, this);
    }

    @Override
    public void handle(Object key, KeyedProviderA content, Composer js, int changed) {
        js.beginGroup(533563200);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (js.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= js.changed(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= js.changed(this) ? 256 : 128;
        }
        if (js.shouldCompose(dirty & 1, (dirty & 0x93) != 146)) {
            js.recordKey(key);
            Object remembered = js.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            // The Provider is created only on the first composition for this slot and is reused
            // after that.
            if (remembered == empty) {
                DispatchFunction canBeSaved = this.restorer;
                // Keys that the restorer rejects get a warning and no Provider.
                if (!(Boolean) canBeSaved.resume(key)) {
                    Preconditions.warn("Type of the key ", key,
                            " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                Map restored = (Map) values.get(key);
                ExecutorWrapper registryLocal = ProviderRegistry.LOCAL;
                LookupTable table = new LookupTable(restored, canBeSaved);
                Provider created = new RegistryProvider(table);
                js.updateRememberedValue(created);
                remembered = created;
            }
            ProvidedValue[] localProviderValues = new ProvidedValue[2];
            Provider provider = (Provider) remembered;
            localProviderValues[0] = ProviderRegistry.LOCAL.provides(provider);
            localProviderValues[1] = Registry2.LOCAL.provides(provider);
            UiUtils.ProvideLocalValues(localProviderValues, content, js, dirty & 0x70 | 8);
            boolean invalid = js.changed(this) | js.changed(key) | js.changed(provider);
            Object effect = js.rememberedValue();
            // The effect is rebuilt whenever this holder, the key or the Provider changes, or when
            // nothing has been remembered yet.
            if (invalid || effect == empty) {
                effect = new ActionDispatcher(this, key, provider, 14);
                js.updateRememberedValue(effect);
            }
            Transform disposable = (Transform) effect;
            ForgeSupport.rememberCallbackHolder(Unit.INSTANCE, disposable, js);
            if (js.reusing && js.reader.parent == js.reusingGroup) {
                js.reusingGroup = -1;
                js.reusing = false;
            }
            js.endGroup(false);
        } else {
            js.skipToGroupEnd();
        }
        RestartScope scope = js.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartCall(this, key, content, changed, 14);
        }
    }
}
