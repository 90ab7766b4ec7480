/*
 * Waits until the animated container has a non-zero height, then stores that height, computes the
 * margins and applies the starting margin. After that it unregisters itself. It returns false
 * every time, which cancels each draw pass it sees, so no frame shows the container before its
 * start margin is set.
 */
package unnamed;

import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   @Override
   public boolean onPreDraw() {
      if (animation.container.getHeight() != 0) {
         animation.height = animation.container.getHeight();
         animation.computeMargins();
         animation.applyMargin(0);
         animation.container.getViewTreeObserver().removeOnPreDrawListener(this);
      }

      return false;
   }

   PreDrawListener(SlideInOutAnimation animation) {
      this.animation = animation;
   }

   final SlideInOutAnimation animation;
}
