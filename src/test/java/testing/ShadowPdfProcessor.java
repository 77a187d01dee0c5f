/*
 * Replaces the PdfProcessor methods that PdfRenderer calls. create parses the file once into a
 * list of page sizes, which the count and size methods then read. Pages are counted in the order
 * their objects appear in the file. Rendering only fills the bitmap, and retainPage, releasePage
 * and ensurePdfDestroyed do nothing because no native resources are held.
 */
package testing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's PDF engine (PdfRenderer's PdfProcessor over the native pdfium library, which does not
 * load on the JVM): reads the document's pages and their MediaBox sizes (points) from the file;
 * rendering paints the page white.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {
    /**
     * One pair of width and height in points for each page.
     */
    private final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, so binary stream data cannot break the
        // regex scan.
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        Matcher obj = Pattern.compile("(?s)\\d+ \\d+ obj(.*?)endobj").matcher(pdf);
        Pattern box = Pattern.compile("/MediaBox\\s*\\[\\s*([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s*\\]");
        while (obj.find()) {
            String body = obj.group(1);
            // The \b(?!s) part accepts /Page but skips /Pages tree nodes.
            if (!body.matches("(?s).*/Type\\s*/Page\\b(?!s).*")) continue;
            Matcher m = box.matcher(body);
            if (!m.find()) {
                // Falls back to the first MediaBox anywhere in the file.
                m = box.matcher(pdf); // inherited from the page tree
                if (!m.find()) throw new IOException("no MediaBox");
            }
            // For example, [0 0 595.28 841.89] gives 595 by 841, since the int cast truncates.
            pages.add(new int[] {
                (int) (Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1))),
                (int) (Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)))});
        }
    }

    @Implementation
    protected int getNumPages() {
        return pages.size();
    }

    @Implementation
    protected int getPageWidth(int page) {
        // An index past the last page throws IndexOutOfBoundsException from List.get.
        return pages.get(page)[0];
    }

    @Implementation
    protected int getPageHeight(int page) {
        return pages.get(page)[1];
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean formFields) {
        // clip, transform and params are ignored, and the whole bitmap is painted white.
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void retainPage(int page) {}

    @Implementation
    protected void releasePage(int page) {}

    @Implementation
    protected void ensurePdfDestroyed() {}
}
