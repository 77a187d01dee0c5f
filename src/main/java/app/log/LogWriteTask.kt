/*
 * Appends one line of text to a file as a Runnable and creates the file first if it is missing.
 */
package app.log

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter

class LogWriteTask(private val filePath: String, private val content: String):Runnable {
    
    override fun run() {
        var pw:PrintWriter? = null
        try{
            val file = File(filePath)
            // A missing parent directory makes this throw, and the error is caught and printed.
            if(!file.exists()) file.createNewFile()

            pw = PrintWriter(BufferedWriter(FileWriter(file, true)))
            pw.println(content)
            pw.flush()
        }catch(e:Exception) {
            e.printStackTrace()
        }finally {
            try{pw?.close()}catch(e:Exception) {e.printStackTrace()}
        }
    }

}
