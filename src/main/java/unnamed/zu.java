/*
 * The component activity (androidx.activity's ComponentActivity) under its letter name: the
 * activity whose back dispatcher and lifecycle the back-press code uses. The app's base activity
 * implements it.
 */
package unnamed;

public interface zu {
}
