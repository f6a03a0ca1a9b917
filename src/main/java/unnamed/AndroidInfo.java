/*
 * Base of the description of the Android device an upload comes from (AndroidClientInfo).
 */
package unnamed;

public abstract class AndroidInfo {
}
