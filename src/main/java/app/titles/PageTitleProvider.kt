/*
 * Contract for anything that can report a page title string.
 */
package app.titles

interface PageTitleProvider{
    fun getPageTitle(): String
}
