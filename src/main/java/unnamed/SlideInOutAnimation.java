/*
 * Slides a container in or out under an anchor inside a ScrollView. It translates by the
 * container's own height and at the same time animates its bottom margin, so the views below
 * follow it. The margins need the container's height. If that height is still zero at
 * construction, applyTransformation registers a PreDrawListener that fills in the height later and
 * calls computeMargins. When expanding with auto-scroll, each frame scrolls just enough to bring
 * the container into view. A collapsed container is set to GONE on the last frame.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class SlideInOutAnimation extends TranslateAnimation {


   public SlideInOutAnimation(boolean isExpanding, boolean autoScroll, View anchor, ViewGroup container, ScrollView scroller) {
      // The translation goes from -1 to 0 of the view's height when expanding and from 0 to -1
      // when collapsing, so the view always slides down to appear and up to hide.
      super(
            TranslateAnimation.ABSOLUTE, 0,
            TranslateAnimation.ABSOLUTE, 0,
            TranslateAnimation.RELATIVE_TO_SELF, isExpanding ? -1 : 0,
            TranslateAnimation.RELATIVE_TO_SELF, isExpanding ? 0 : -1);

      expanding = isExpanding;
      scrollToVisible = autoScroll;
      anchorView = anchor;
      this.container = container;
      scrollView = scroller;
      layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
      startFraction = isExpanding ? 0 : 1;
      endFraction = isExpanding ? 1 : 0;
      originalBottomMargin = layoutParams.bottomMargin;

      // A zero height means the view has not been laid out, so computing the margins waits for
      // PreDrawListener.
      if (container.getHeight() != 0) {
         height = container.getHeight();
         computeMargins();
      }
   }

   // bottom margins at the start and end of the animation, derived from the container height
   final void computeMargins() {

      // With height 200 and original margin 10, expanding gives startMargin 0+10-200 = -190 and
      // endMargin 200+10-200 = 10. The negative margin hides the container, and the end restores
      // the original margin.
      int startBottom = (int) (height * startFraction);
      int endBottom = (int) (height * endFraction);
      startMargin = startBottom + originalBottomMargin - height;
      endMargin = endBottom + originalBottomMargin - height;
      sizeKnown = true;
   }

   private int computeScrollDelta() {
      scrollView.getLocationOnScreen(location);
      int scrollViewTop = location[1];
      int scrollViewBottom = scrollViewTop + scrollView.getHeight();

      anchorView.getLocationOnScreen(location);
      int anchorViewTop = location[1];

      container.getLocationOnScreen(location);
      int bottomMarginTop = location[1] + container.getHeight();
      // The scroll is the smaller of two amounts: how far the container's bottom sits below the
      // viewport, and how far the anchor sits below the viewport top. With 100 and 50, it scrolls
      // 50 so the anchor is never pushed off the top.
      int delta = Math.min(bottomMarginTop - scrollViewBottom, anchorViewTop - scrollViewTop);

      // A negative delta means the container is already visible, so it is clamped to no scroll.
      return Math.max(0, delta);
   }

   @Override
   protected void applyTransformation(float interpolatedTime, Transformation t) {
      super.applyTransformation(interpolatedTime, t);

      // The listener is registered once only, guarded by the null check, even though this runs
      // every frame.
      if (!sizeKnown && preDrawListener == null) {
         preDrawListener = new PreDrawListener(this);
         container.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
      }

      // A GONE container would have no height to animate, so it is made visible on every frame
      // before the last.
      if (interpolatedTime < 1.0f && container.getVisibility() != View.VISIBLE) {
         container.setVisibility(View.VISIBLE);
      }

      if (sizeKnown) {
         if (interpolatedTime < 1.0f) {
            applyMargin(interpolatedTime);

            if (expanding && scrollToVisible) {
               int delta = computeScrollDelta();

               if (delta > 0) {
                  scrollView.smoothScrollBy(0, delta);
               }
            }
         } else {
            applyMargin(interpolatedTime);
            // Only a collapse, which has endFraction 0, ends as GONE, so the space it left is
            // given back.
            if (endFraction <= 0 && container.getVisibility() != View.GONE) {
               container.setVisibility(View.GONE);
            }
         }
      }
   }

   final void applyMargin(float interpolatedTime) {
      // At time 0.5 with margins -190 and 10, the margin is -190 + 200*0.5 = -90. Asking the
      // parent for layout moves the views below.
      layoutParams.bottomMargin = startMargin + (int) ((endMargin - startMargin) * interpolatedTime);
      container.getParent().requestLayout();
   }

   final ViewGroup container;
   private final boolean expanding;
   private final boolean scrollToVisible;
   private final View anchorView;
   private final ScrollView scrollView;
   private ViewTreeObserver.OnPreDrawListener preDrawListener;
   private final LinearLayout.LayoutParams layoutParams;
   private final int originalBottomMargin;
   private final float startFraction;
   private final float endFraction;

   private boolean sizeKnown = false;
   /**
    * Reused for every location lookup so that each frame allocates no new array.
    */
   private final int[] location = new int[2];
   private int startMargin;
   private int endMargin;
   /**
    * Package-visible so that PreDrawListener can supply the height once layout has produced it.
    */
   int height;
}
