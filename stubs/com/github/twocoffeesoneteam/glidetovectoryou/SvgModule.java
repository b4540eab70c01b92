// Stand-in for GlideToVectorYou's SVG Glide module (com.github.2coffees1team:GlideToVectorYou, not
// served): only what the bundled copies use. In the bundled copies the Glide module base is merged
// into app.account.Curve, so the module extends that.
package com.github.twocoffeesoneteam.glidetovectoryou;

import app.account.Curve;

public abstract class SvgModule extends Curve {
}
