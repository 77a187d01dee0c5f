/*
 * Serves an HTML page with a title, opens it through SchemeRouter from the application context,
 * loads it in the screen's WebView, and checks the activity title. The backend is stopped in
 * finally because the class has no @After.
 */
package app.scheme

import app.constants.Constants
import app.router.SchemeRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.WebPages

/** system/setTitle: a web page's title, reported by the page's chrome client through the route, titles its screen. */
@RunWith(RobolectricTestRunner::class)
class SystemRouteTest {

    @Test
    fun setTitleFromThePageTitlesItsScreen() {
        val server = AppStart.server()
        try {
            server.putPage("/h5/news.html", "<html><head><title>健康资讯</title></head><body>news</body></html>")
            SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), null, Constants.H5_URL + "h5/news.html")
            val page = WebPages.startNext()
            // The title can only come from the loaded document, so the assertion must follow the
            // load.
            WebPages.load(page.h5View.webView)
            assertEquals("健康资讯", page.title.toString())
        } finally {
            server.stop()
        }
    }
}
