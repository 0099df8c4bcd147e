import com.example.trand.myapplication.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: MainActivity under Robolectric, its log on stdout.
 * mvn test -Dtest=StartApp -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }
}
