/*
 * Robolectric tests that start the app the way a phone's launcher does and check its main screen.
 * The screen should have sixteen enabled image buttons and a single banner view, and each button
 * should play its own clip and come back when the clip ends. The options menu should hold one
 * Settings item. Every test gets a fresh activity from launch(). The playback test registers clip
 * lengths and a player-creation listener with ShadowMediaPlayer before launching, so every player
 * the activity makes is recorded.
 */
package dalterio.horrorsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** Each button and the clip it plays, as MainActivity joins them. */
	private static final int[][] BUTTON_CLIPS = {
		{R.id.imgLobo, R.raw.aullanoche}, {R.id.imgMotosierra, R.raw.motosierra},
		{R.id.imgGuason, R.raw.jocker}, {R.id.imgRisa, R.raw.risa},
		{R.id.imgGritoAgudo, R.raw.gritoagudo}, {R.id.imgRisaMacabra, R.raw.risamacabra},
		{R.id.imgLloros, R.raw.lloros}, {R.id.imgSuspensoGrita, R.raw.suspensogrita},
		{R.id.imgGotasGritos, R.raw.gotasgritos}, {R.id.imgEspectro, R.raw.espectro},
		{R.id.imgGritosRisas, R.raw.gritosrisas}, {R.id.imgDimensionDes, R.raw.dimensiondes},
		{R.id.imgSuspenso, R.raw.suspenso}, {R.id.imgUuRisas, R.raw.uurisas},
		{R.id.imgFantasma, R.raw.fantasma}, {R.id.imgPuerta, R.raw.puertaespectro},
	};
	/**
	 * The length in milliseconds given to every clip, so the test can advance the clock just past
	 * it.
	 */
	private static final int CLIP_MS = 400;

	/** Starts the manifest's launcher activity, as the phone's launcher does. */
	private static Activity launch() throws ClassNotFoundException {
		// Resolves the activity the manifest marks as the launcher, instead of naming MainActivity
		// directly.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("dalterio.horrorsounds");
		// asSubclass throws ClassCastException if the launcher component is not an Activity.
		Class<? extends Activity> activity =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through creation and resume, so its views and listeners
		// exist on return.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	private static DataSource clip(int rawId) {
		// The URI must equal the activity's players' data source, or neither the registered
		// MediaInfo nor the data-source assertion matches.
		return DataSource.toDataSource("android.resource://dalterio.horrorsounds/" + rawId);
	}

	@Test
	public void launchShowsSixteenButtonsAndTheBanner() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof MainActivity);

		LinearLayout adLayout = activity.findViewById(R.id.ad_layout);
		assertEquals(1, adLayout.getChildCount());
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		for (int[] buttonClip : BUTTON_CLIPS) {
			View button = activity.findViewById(buttonClip[0]);
			assertTrue(button instanceof ImageButton);
			assertTrue(button.isEnabled());
		}
	}

	@Test
	public void eachButtonPlaysItsClipAndComesBackAndReleasesItWhenItEnds() throws Exception {
		for (int[] buttonClip : BUTTON_CLIPS) {
			// Duration CLIP_MS, no preparation delay.
			ShadowMediaPlayer.addMediaInfo(clip(buttonClip[1]), new MediaInfo(CLIP_MS, 0));
		}
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Players are appended in creation order, so the last entry is the newest.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Activity activity = launch();

		for (int[] buttonClip : BUTTON_CLIPS) {
			View button = activity.findViewById(buttonClip[0]);
			button.performClick();
			assertFalse(button.isEnabled());
			// Assumes the click just made created the newest player.
			ShadowMediaPlayer player = players.get(players.size() - 1);
			assertEquals(clip(buttonClip[1]), player.getDataSource());
			assertSame(ShadowMediaPlayer.State.STARTED, player.getState());

			// 401 ms passes the 400 ms clip, letting the completion callback run on the main
			// looper.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLIP_MS + 1));
			assertTrue(button.isEnabled());
			// END means the player was released after completing.
			assertSame(ShadowMediaPlayer.State.END, player.getState());
		}
		// Exactly one player per click, so launching created none.
		assertEquals(BUTTON_CLIPS.length, players.size());
	}

	@Test
	public void optionsMenuShowsSettings() throws Exception {
		Activity activity = launch();
		RoboMenu menu = new RoboMenu(activity);

		// True tells the framework to show the menu.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		MenuItem settings = menu.getItem(0);
		assertEquals(R.id.menu_settings, settings.getItemId());
		assertEquals("Settings", settings.getTitle().toString());
	}
}
