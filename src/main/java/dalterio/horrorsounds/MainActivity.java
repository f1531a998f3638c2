/*
 * Builds a screen of sixteen image buttons, each wired to play one raw audio clip, plus an ad
 * banner placed in a container from the layout. onCreate inflates the layout first, then builds
 * and attaches the banner, then registers one click listener per button. onDestroy tears the
 * banner down. Each click runs the same cycle: disable the pressed button, create and start a new
 * MediaPlayer, then on completion re-enable that button and release that player. The only state
 * kept between callbacks is the banner field, which onDestroy relies on onCreate having set.
 */
package dalterio.horrorsounds;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends Activity {
	/**
	 * Held as a field rather than a local so that onDestroy reaches the same banner instance that
	 * onCreate built.
	 */
	private AdView adView;
	/**
	 * Ad unit identifier handed to the banner constructor in onCreate; nothing else reads it.
	 */
	private final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, because every lookup of
		// ad_layout and the image buttons searches this content view.
		setContentView(R.layout.activity_main);
		
		 // Create the adView
	    adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
	    // Add the adView to it
	    LinearLayout layout = findViewById(R.id.ad_layout);
	    // The view with id ad_layout must be a LinearLayout, and the banner is appended after any
	    // children it already has.
	    layout.addView(adView);
	    // Initiate a generic request to load it with an ad
	    adView.loadAd(new AdRequest());
		
		// All sixteen listeners that follow repeat this exact pattern, with only the view id and
		// raw resource changing, so a change to the behaviour has to be made in every copy.
		findViewById(R.id.imgLobo).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View imgBtn) {
				// The cast requires the view with this id to be an ImageButton; the reference is
				// final so the completion callback below can re-enable the same button.
				final ImageButton btn = (ImageButton)imgBtn;
				// Disabling before playback means further taps on this button are ignored until
				// its clip ends, so one button never plays overlapping copies of its clip. Other
				// buttons stay enabled, so different clips can play at the same time.
				btn.setEnabled(false);
				
				// A new player is created on every tap; create returns it already prepared, which
				// is why start can follow directly with no prepare call.
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.aullanoche);
				mpio.start();
				// The listener is attached after start; it captures btn, so completion re-enables
				// the button that started this player and not some other one.
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							// The finished player is released here, so no tap leaves a MediaPlayer
							// holding native resources.
							btn.setEnabled(true);
							// The callback receives the same player created for this tap, so each
							// tap frees exactly the player it made, and only after its clip has
							// finished.
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgMotosierra).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				// Same cycle as the first button, here with the motosierra clip.
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.motosierra);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
					@Override
					public void onCompletion(MediaPlayer mp) {
						btn.setEnabled(true);
						mp.release();
					}
				});
			}
		});
		findViewById(R.id.imgGuason).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				// Button ids and clip names do not always match: imgGuason plays jocker, just as
				// imgLobo plays aullanoche.
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.jocker);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgRisa).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				// Same disable, play, re-enable cycle; a player created here is released only by
				// its own completion callback.
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.risa);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgGritoAgudo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.gritoagudo);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgRisaMacabra).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				// Each listener captures its own btn and player, so two clips finishing in any
				// order each re-enable only their own button.
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.risamacabra);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgLloros).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.lloros);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgSuspensoGrita).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				// Same pattern with the suspensogrita clip.
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.suspensogrita);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgGotasGritos).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.gotasgritos);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgEspectro).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.espectro);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgGritosRisas).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.gritosrisas);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgDimensionDes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				// Same pattern with the dimensiondes clip.
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.dimensiondes);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgSuspenso).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.suspenso);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgUuRisas).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				// Same pattern with the uurisas clip.
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.uurisas);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		findViewById(R.id.imgFantasma).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.fantasma);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
		// Last of the sixteen buttons; imgPuerta plays the puertaespectro clip, another case where
		// the id and clip name differ.
		findViewById(R.id.imgPuerta).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View imgBtn) {
				final ImageButton btn = (ImageButton)imgBtn;
				btn.setEnabled(false);
				MediaPlayer mpio = MediaPlayer.create(MainActivity.this, R.raw.puertaespectro);
				mpio.start();
				mpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							btn.setEnabled(true);
							mp.release();
						}
					});
			}
		});
	}

	/**
	 * Returning true lets the inflated menu be displayed; returning false would keep it hidden.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * adView is non-null here because onCreate assigns it without any condition before registering
	 * the listeners.
	 */
	@Override
	public void onDestroy() {
		// Destroying the banner lets it drop this activity and stop its work.
		adView.destroy();
		// The banner is destroyed first and the superclass call comes last, so the banner is
		// cleaned up while the activity is still in the middle of its own teardown.
		super.onDestroy();
	}

}
