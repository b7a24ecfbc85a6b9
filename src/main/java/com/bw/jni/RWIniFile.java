/*
 * Small text-file helpers. An instance holds one FileOutputStream: WriteFileInit opens it in
 * append or truncate mode, addElement writes lines that end in a bare carriage return, and
 * WriteFileEnd flushes, syncs to disk, closes and drops the stream. After WriteFileEnd or a failed
 * open the field is null, and addElement writes nothing. The static methods do not use that
 * stream; they read a file into a list of lines, append a CRLF-terminated line, truncate a file or
 * create one. Most errors are printed and swallowed, so several methods return 0 even when nothing
 * was written.
 */
package com.bw.jni;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RWIniFile {
	private static String TAG = "";
	
	/**
	 * Returns true for any existing path, directories included, since it relies only on
	 * File.exists.
	 */
	public static boolean FileIsExit(String filePath){
		File log = new File(filePath);
		if(log.exists()){
			return true;
		}else{
			return false;
		}
	}

	
	private FileOutputStream file = null;
    /**
     * isTrue is the append flag: true adds to the existing file, false truncates it. A failed open
     * leaves the stream null yet still returns 0, so the result does not show whether the open
     * worked.
     */
    public int WriteFileInit(String path, boolean isTrue)
    {
    	String filePdf = path;
        Log.d(TAG, "");
        try {
    		File fileDir = new File(filePdf);
    		file = new FileOutputStream(fileDir, isTrue);
    		Log.d(TAG, "" + file);
		} catch (IOException e) {
			e.printStackTrace();
		}
        return 0;
    }
    public int addElement(String string)
    {
    	// Text is encoded with the platform default charset; with no open stream the line is
    	// dropped without any error.
    	String text = string +"\r";
    	try {
        	if(file != null)
        		file.write(text.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return 0;
    }
    public int addElement(String hex, String ascii)
    {
    	String text = hex + "" + ascii +"\r";
    	try {
    		if(file != null)
    			file.write(text.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return 0;
    }
    /**
     * getFD().sync() forces the written bytes to the storage device before close. Nulling the
     * field afterwards turns later addElement calls into no-ops and makes a second WriteFileEnd do
     * nothing.
     */
    public void WriteFileEnd(){
    	
		try {
			if(file != null)
			{
				file.flush();
				file.getFD().sync();
				file.close();
				file = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    }

    /**
     * Returns null only when the file cannot be opened, which FileNotFoundException also signals
     * for directories and unreadable files. An IOException during reading instead returns the
     * lines read so far, with line terminators stripped by readLine.
     */
    private ArrayList<String> ReadIniFile(String path)
    {
        String filename = path;


        BufferedReader reader = null;

        ArrayList<String> data = new ArrayList<String>();

        try{
            File file = new File(filename);

            reader =  new BufferedReader(new FileReader(file));

            String line = null;

            while ((line = reader.readLine()) != null)
            {
                data.add(line);
            }

            reader.close();
        }catch(FileNotFoundException e1)
        {
            e1.printStackTrace();

            return null;
        }catch(IOException e2)
        {
            e2.printStackTrace();
        }finally{
            if(reader != null)
            {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

    public static List<String> getFileData(String path)
    {
        RWIniFile rw = new RWIniFile();

        ArrayList<String> list = rw.ReadIniFile(path);

        if(list == null)
        {
            return null;
        }

        return list;
    }
    /**
     * Opens the file in append mode on each call and closes it in finally. Returns -1 only when
     * the file cannot be opened; other write errors are printed and still return 0.
     */
    public static int AddItemToFile(String input, String addr)
    {
        FileWriter ftemp = null;

        try{

            ftemp = new FileWriter(addr, true);

            ftemp.write(input + "\r\n");
        }catch(FileNotFoundException e)
        {
            return -1;
        }catch(IOException ex)
        {
            ex.printStackTrace();
        }finally{
            if (ftemp != null) {
                try {
                    ftemp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return 0;
    }

    /**
     * A FileWriter opened without the append flag truncates the existing file to zero length, so
     * the file ends up empty whether it already existed or was just created.
     */
    public static void clearInfoForFile(String fileName) {
        File file =new File(fileName);
        try {
            if(!file.exists()) {
                file.createNewFile();
            }
            FileWriter fileWriter =new FileWriter(file);
            fileWriter.write("");
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns true only when a new file was actually created. An existing path, a path ending in
     * the separator, a parent directory that cannot be made, or createNewFile returning false or
     * throwing all give false.
     */
    public static boolean createFile(String destFileName) {
        File file = new File(destFileName);
        if(file.exists()) {
            System.out.println("" + destFileName + "");
            return false;
        }
        if (destFileName.endsWith(File.separator)) {
            System.out.println("" + destFileName + "");
            return false;
        }
        // create missing parent directories
        if(!file.getParentFile().exists()) {
            System.out.println("");
            if(!file.getParentFile().mkdirs()) {
                System.out.println("");
                return false;
            }
        }
        try {
            if (file.createNewFile()) {
                System.out.println("" + destFileName + "");
                return true;
            } else {
                System.out.println("" + destFileName + "");
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("" + destFileName + "" + e.getMessage());
            return false;
        }
    }

    /**
     * Unlike WriteFileEnd, this closes the stream without first forcing a sync to disk.
     */
    public void FileClose()
    {
        try {
        	if(file != null)
        		file.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
}
