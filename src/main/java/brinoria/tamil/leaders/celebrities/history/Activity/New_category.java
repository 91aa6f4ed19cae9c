/*
 * Screen with five category cards, each wired to its own click listener. onCreate hides the status
 * bar, sets a toolbar with a back arrow handled by a back listener, shows a fixed Tamil heading
 * and hides the edit icon. onResume loads the banner ad into the "adds" layout each time the
 * screen returns to view.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import brinoria.tamil.leaders.celebrities.history.R;

public class New_category extends AppCompatActivity {
    CardView card1, card2, card3, card4, card5;
    TextView text1, text2, text3, text4, text5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_category);

        // API 30 and later hide the status bar through the insets controller; older versions fall
        // back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            // If no controller is returned, the status bar simply stays visible.
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textSearch1 = findViewById(R.id.textSearch1);
        ImageView imageview = findViewById(R.id.edit_Image1);
        imageview.setVisibility(View.GONE);
        textSearch1.setText("சாதனையாளர்கள் கடந்து வந்த பாதை");

        // setSupportActionBar must come first, otherwise getSupportActionBar returns null and the
        // next two calls throw.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new CategoryBackListener(this));
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);

        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);
        card4 = findViewById(R.id.card4);
        card5 = findViewById(R.id.card5);

        // The listener numbers run from 9 to 13, so card1 maps to 9 and card5 to 13.
        card1.setOnClickListener(new Category9ClickListener(this));

        card2.setOnClickListener(new Category10ClickListener(this));

        card3.setOnClickListener(new Category11ClickListener(this));

        card4.setOnClickListener(new Category12ClickListener(this));

        card5.setOnClickListener(new Category13ClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume, the banner is requested again on every return to the
        // screen.
        LinearLayout linearLayout = findViewById(R.id.adds);
        MainActivity.showBannerAd(this, linearLayout);
    }
}
