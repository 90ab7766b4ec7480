/*
 * Records layout visibility and starts an ad request when it becomes visible.
 */
package com.pririria.adlocus;

import unnamed.VisibilityListener;

class LayoutListener implements VisibilityListener {
        final AdLocusLayout layout;
        
        LayoutListener(AdLocusLayout layout) {
            this.layout = layout;
        }
        
        /**
         * Called when the visibility of the context view has changed.
         */
        @Override
        public void onVisibilityChanged (boolean visible) {
            layout.visible = visible;

            // The loading flag stops repeated visibility events from starting a second request
            // while one is pending.
            if (visible && !layout.loading) {
                layout.loading = true;
                layout.requestAd();
            }
        }
    }
