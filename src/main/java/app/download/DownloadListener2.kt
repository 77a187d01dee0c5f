package app.download

import app.pdf.Downloader

interface DownloadListener2 : Downloader.DownloadCallback
