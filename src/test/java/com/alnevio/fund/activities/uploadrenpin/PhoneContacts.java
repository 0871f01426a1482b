package com.alnevio.fund.activities.uploadrenpin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's contacts for the tests (Robolectric has no contacts provider): raw contacts and their
 * name, phone and photo rows go in through the ContentResolver as a contacts app writes them; the
 * contacts, phones and photos read back as ContactsContract answers them (a raw contact is its own
 * contact).
 */
public final class PhoneContacts extends ContentProvider {

    private final Map<Long, Map<String, Object>> contacts = new LinkedHashMap<>();
    private final List<long[]> phones = new ArrayList<>();
    private final List<String> numbers = new ArrayList<>();

    /** Installs the provider; then the test adds contacts with add(). */
    public static void install() {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    /** Adds one contact through the resolver: its name, phones and, if given, photo bytes. */
    public static void add(android.content.ContentResolver resolver, String name, byte[] photo, String... numbers) {
        long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues row = new ContentValues();
        row.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        row.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, row);
        for (String number : numbers) {
            row = new ContentValues();
            row.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            resolver.insert(ContactsContract.Data.CONTENT_URI, row);
        }
        if (photo != null) {
            row = new ContentValues();
            row.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photo);
            resolver.insert(ContactsContract.Data.CONTENT_URI, row);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uri.equals(ContactsContract.RawContacts.CONTENT_URI)) {
            long id = contacts.size() + 1;
            contacts.put(id, new LinkedHashMap<>());
            return ContentUris.withAppendedId(uri, id);
        }
        long id = values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID);
        String type = values.getAsString(ContactsContract.Data.MIMETYPE);
        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)) {
            phones.add(new long[] {id, numbers.size()});
            numbers.add(values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
        } else {
            contacts.get(id).putAll(valuesOf(values));
        }
        return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);
    }

    private static Map<String, Object> valuesOf(ContentValues values) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : values.keySet()) {
            map.put(key, values.get(key));
        }
        return map;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        List<String> path = uri.getPathSegments();
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (long[] phone : phones) {
                cursor.addRow(row(projection, phone[0], numbers.get((int) phone[1])));
            }
            return cursor;
        }
        if (path.size() == 3 && ContactsContract.Contacts.Photo.CONTENT_DIRECTORY.equals(path.get(2))) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object photo = contacts.get(Long.parseLong(path.get(1))).get(ContactsContract.CommonDataKinds.Photo.PHOTO);
            if (photo != null) {
                cursor.addRow(new Object[] {photo});
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map.Entry<Long, Map<String, Object>> contact : contacts.entrySet()) {
            cursor.addRow(row(projection, contact.getKey(), contact.getValue()));
        }
        return cursor;
    }

    private static Object[] row(String[] projection, long id, Object value) {
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            String column = projection[i];
            if (column.equals(ContactsContract.Contacts._ID) || column.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)) {
                row[i] = id;
            } else if (value instanceof String) {
                row[i] = value;
            } else if (column.equals(ContactsContract.Contacts.PHOTO_ID)) {
                row[i] = ((Map<?, ?>) value).containsKey(ContactsContract.CommonDataKinds.Photo.PHOTO) ? id : 0;
            } else {
                row[i] = ((Map<?, ?>) value).get(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
            }
        }
        return row;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
