package com.Velmero.Photo.Frames.CoupleLove;

import adsinit.AdCallback;

public final class AdsInitCallback implements AdCallback {

    // Intentionally empty.
    @Override
    public final void onComplete() {

    }
}
