/*
 * Holds one shared SiblingApp entry with its display name, package and default opening behaviour.
 */
package unnamed;

public abstract class UnerasedConstants
{
    public static final SiblingApp UNERASED_APP = new SiblingApp(
            "Unerased",
            "com.ralsafen.unerased",
            AppOpens.DEFAULT
    );
}
