/*
 * Stores one saved login as a single encrypted line in the app's private files directory. save
 * joins the username and password with "#", encrypts the result with the key from
 * AccountManager.getKeyInfo, and overwrites the file. read returns the file's lines for the caller
 * to decrypt, or null on any I/O failure.
 */
package com.cw.platform.util;

import android.content.Context;

import com.cw.platform.manager.AccountManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存的账号文件：一行，"账号#密码"以平台密钥加密
 */
public class AccountFile {
    private static final String NAME = "cw_account.dat";

    private final File file;

    public AccountFile(Context context) {
        file = new File(context.getFilesDir(), NAME);
    }

    public boolean exists() {
        return file.exists();
    }

    /**
     * @return 文件的各行（第一行为密文），读取失败时为null
     */
    public String[] read() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                List<String> lines = new ArrayList<String>();
                for (String line; (line = reader.readLine()) != null; ) {
                    lines.add(line);
                }
                // Returns an empty array, not null, for an empty file.
                return lines.toArray(new String[lines.size()]);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public void save(Context context, String username, String password) {
        try {
            String content = CryptoUtils.Encrypt(username + "#" + password,
                    AccountManager.getKeyInfo(context).getContent());
            // FileOutputStream without append truncates the file, so each save replaces the
            // previous account rather than adding a line.
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Logger.i("AccountFile", "保存账号文件失败: " + e);
        }
    }
}
