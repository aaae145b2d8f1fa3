// Stand-in for GuideView's Component: a view shown beside the highlighted target. getAnchor() says
// on which side of the target it goes (ANCHOR_*), getFitPosition() how it lines up along that side
// (FIT_*), and the offsets (px) move it from there.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1, ANCHOR_TOP = 2, ANCHOR_RIGHT = 3, ANCHOR_BOTTOM = 4, ANCHOR_OVER = 5;
    int FIT_START = 16, FIT_END = 32, FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
