/*
 * Gives the tests one way to open the team screen, wait for it and read its rows. open sets up
 * Picasso's provider, then takes the activity through create, start and resume. idleUntil
 * alternates real sleeps with simulated main-looper time.
 */
package com.app.yoursingleradio.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.yoursingleradio.R;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part that Android plays on a phone: it creates Picasso's provider, starts the
 * launcher screen, and runs the main looper while the network answers.
 */
final class Host {

    static Equipe open() {
        // Creates the provider before any photo loads, since Picasso gets its context from it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(Equipe.class).setup().get();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Stops after at most 200 rounds, which is about 5 s of real sleep and 50 s of simulated
        // time. It returns without failing, so callers must assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // The real sleep gives background network threads time to post their results, which
            // the looper then runs.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** The laid-out row at a position, or null. */
    static View row(Equipe equipe, int position) {
        RecyclerView list = equipe.findViewById(R.id.my_recycler_view);
        // The holder is null while the position is not laid out, for example when it is off screen
        // or before the first layout.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
