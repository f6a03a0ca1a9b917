/*
 * Stand-in for Play Core's PlayCoreDialogWrapperActivity, the activity MultiActionTask names in
 * the Intent it uses to launch a Play confirmation dialog. An empty Activity subclass.
 */
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
