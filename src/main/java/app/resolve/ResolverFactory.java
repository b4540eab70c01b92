/*
 * Builds a ResolverInstance from a context, a string and a ResourceResolver.
 */
package app.resolve;

import android.content.Context;

public interface ResolverFactory {
ResolverInstance createResolver(Context context, String str, ResourceResolver resourceResolver);
}
