// Stand-in for MoEngage RichNotification's handler (not served): only what the bundled copies use (its
// no-argument constructor, reached by reflection).
package com.moengage.richnotification.internal;

import com.moengage.pushbase.internal.richnotification.RichNotificationHandler;

public class RichNotificationHandlerImpl implements RichNotificationHandler {
}
