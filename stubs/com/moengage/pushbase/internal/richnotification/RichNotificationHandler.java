// Stand-in for MoEngage PushBase's rich-notification handler type (not served): only what the bundled
// copies use (the type itself).
package com.moengage.pushbase.internal.richnotification;

public interface RichNotificationHandler {
}
