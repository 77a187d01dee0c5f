/*
 * Builds a minimal three-page PDF by hand, serves it, and opens PdfBrowserActivity on it with a
 * shadowed PDF processor. The test waits for the pager's adapter as the sign that the download has
 * finished. It then checks the cached copy and the page counter, moves the pager, and waits for
 * pages to render.
 */
package com.evbelor.commonui.basic

import android.content.Intent
import android.view.View
import app.constants.Constants
import com.evbelor.commonui.enter.params.FileData
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppStart
import testing.ShadowPdfProcessor
import java.io.File

/** The PDF screen (as file-operation/previewFile opens it) downloads a PDF of the server and pages through it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfProcessor::class])
class PdfBrowserTest {
    private val server: BackendServer = AppStart.server()

    @After
    fun stop() = server.stop()

    /** A PDF of three 200 x 300 pt pages. */
    private fun pdf(): ByteArray {
        // Objects 1 and 2 are the catalog and the page tree; List(3) adds objects 3 to 5, the
        // pages the tree's Kids refer to.
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 >>",
        ) + List(3) { "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>" }
        val out = StringBuilder("%PDF-1.4\n")
        // Each offset is read before its object is appended, so it is where that object starts.
        // The first is 9, the length of the header line.
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        // Entry 0 is the free-list head with generation 65535, and the count is 6: that entry plus
        // five objects.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // A ten-digit offset, a five-digit generation, n and space-newline make each xref line
        // exactly 20 bytes.
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        // ISO-8859-1 maps each char to one byte, so the character offsets above are also byte
        // offsets.
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    @Test
    fun aServedPdfOpensAndPagesThrough() {
        val app = RuntimeEnvironment.getApplication()
        server.putFile("/docs/leaflet.pdf", pdf(), "application/pdf")
        val intent = Intent(app, PdfBrowserActivity::class.java)
            .putExtra("pdfData", FileData(path = Constants.FILE_URL + "docs/leaflet.pdf"))
        val screen = Robolectric.buildActivity(PdfBrowserActivity::class.java, intent).setup().visible().get()
        val pager = screen.binding.pdfViewPager

        AppStart.waitFor("the downloaded PDF") { pager.adapter != null }
        // The file is cached under the name in its URL and compared byte for byte with a freshly
        // built copy.
        assertTrue(File(app.cacheDir, "leaflet.pdf").readBytes().contentEquals(pdf()))
        assertEquals(View.GONE, screen.binding.progressBar.visibility)
        assertEquals("1/3", screen.binding.pageNumView.text.toString())
        val pages = pager.adapter as PDFPagerAdapter
        AppStart.waitFor("page 1 drawn") { pages.bitmapContainer!!.bitmaps[0] != null }
        // A MediaBox 200 pt wide at zoom 2 gives 400 pixels.
        assertEquals(400, pages.bitmapContainer!!.bitmaps[0]!!.width) // zoom 2

        pager.currentItem = 1
        // The counter shows the pager index plus one over the page count.
        assertEquals("2/3", screen.binding.pageNumView.text.toString())
        pager.currentItem = 2
        assertEquals("3/3", screen.binding.pageNumView.text.toString())
        AppStart.waitFor("page 3 drawn") { pages.bitmapContainer!!.bitmaps[2] != null }
        assertNotNull(pages.renderer)
    }
}
