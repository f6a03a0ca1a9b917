/*
 * The share menu's actions (ActionRunner's default kind switches on the ordinal): rate the app on
 * its store page, share a text, open a link, open the product's home page.
 */
package unnamed;

public enum ShareAction {
    RATE,
    SHARE_TEXT,
    OPEN_LINK,
    HOME
}
