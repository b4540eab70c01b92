/*
 * Turns a string into an int id, either plainly or with a boolean flag.
 */
package app.resolve;

import android.content.Context;

public interface ResourceResolver {
int resolveIdFlagged(Context context, String str, boolean z);
int resolveId(Context context, String str);
}
