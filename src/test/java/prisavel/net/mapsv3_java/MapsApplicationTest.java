package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertNull;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsApplicationTest {

    @Test
    public void theAppsCallersReachTheBundledPoiDatabase() throws Exception {
        // Room refuses queries on the main thread, as the app's lookup tasks know.
        Object article = Executors.newSingleThreadExecutor().submit(() ->
                MapsApplication.DatabaseHolder.getDatabase().wikivoyageArticleDao().getByTitle("Yangon")).get();

        assertNull(article);
    }
}
