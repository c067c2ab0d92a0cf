/*
 * Subclasses the expansion-file DownloaderService to supply its public key, a fixed salt and
 * XpkAlarmReceiver as the class it schedules alarms through.
 */
package com.ixvinor.MPG.SharedFrame.Core.XpkData.XpkDownload;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MpgGplayXPKDownloadService
        extends DownloaderService
{

    public static final byte[] salt = new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20
    };


    /**
     * Static and null until assigned elsewhere; getPublicKey returns whatever value it holds at
     * call time.
     */
    public static String publicKey = null;

    protected final Logger logger = LoggerFactory.getLogger( getClass() );


    @Override
    public String getPublicKey() {
        return publicKey;
    }


    @Override
    public byte[] getSALT() {
        return salt;
    }


    @Override
    public String getAlarmReceiverClassName() {
        return XpkAlarmReceiver.class.getName();
    }
}
