// Stand-in for the loader.ViewLoader of the project's copy of youth5201314 Banner 1.x: a loader
// whose pages are any view the subclass makes (createImageView) and fills (displayImage).
package com.youth.banner.loader;

import android.view.View;

public abstract class ViewLoader implements ImageLoaderInterface<View> {
}
