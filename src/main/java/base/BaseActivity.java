package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base: an AppCompat activity.
 */
public class BaseActivity extends AppCompatActivity {
}
