/*
 * Holds one public, non-final static int, read by name for the debugger screen's layout.
 */
package app.debugger;

public abstract class DebuggerLayouts {
    public static int activity_moe_debugger = 2131558452;
}
