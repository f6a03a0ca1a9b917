/*
 * The app's ComponentActivity: an Activity that makes its context available to listeners added
 * before onCreate (contextHelper), keeps the components that live across configuration changes
 * (getComponentStore), reports itself fully drawn after its first frame (drawReporter), and
 * launches activity-result contracts registered with registerForResult, handing their answers to
 * the registered callbacks. On destroy it forgets its context, clears the components unless the
 * destroy is for a configuration change, and detaches the draw reporter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HostActivity extends Activity implements ScopeProvider, s81, zu {
    /** The activity's lifecycle registry, driven by LifecycleReportFragment (H10). */
    private final LifecycleTracker lifecycle = new LifecycleTracker(this);
    public final ContextHelper contextHelper = new ContextHelper();
    public final DrawReporter drawReporter = new DrawReporter(this);
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    private final ComponentStore componentStore = new ComponentStore();
    private int nextLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners see the context before the subclass's onCreate body runs, as in AndroidX.
        this.contextHelper.dispatchContextAvailable(this);
        super.onCreate(savedInstanceState);
        // As ComponentActivity: the report fragment drives the lifecycle from here on.
        LifecycleHelper.initLifecycleDispatch(this);
        this.drawReporter.watch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.contextHelper.context = null;
        if (!isChangingConfigurations()) {
            this.componentStore.clear();
        }
        this.getWindow().getDecorView().removeCallbacks(this.drawReporter);
        this.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this.drawReporter);
    }

    /** The activity's lifecycle (ComponentActivity.getLifecycle). */
    @Override
    public LifecycleTracker getScope() {
        return this.lifecycle;
    }

    public final ComponentStore getComponentStore() {
        return this.componentStore;
    }

    /**
     * Registers contract with callback and returns its launcher (launchContract(input, options)).
     * Launchers are numbered in registration order, so an activity recreated the same way gets
     * the same keys.
     */
    public final EmojiCache registerForResult(Transform callback, ResultContract contract) {
        String key = "activity_rq#" + this.nextLauncher++;
        return this.resultRegistry.register(key, contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.resultRegistry.deliver(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!this.resultRegistry.deliverPermissions(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
