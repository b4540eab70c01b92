/*
 * Holds one public, non-final static int, read by name for the debugger share menu.
 */
package app.debugger;

public abstract class DebuggerMenus {
    public static int moe_debugger_share_menu = 2131689472;
}
