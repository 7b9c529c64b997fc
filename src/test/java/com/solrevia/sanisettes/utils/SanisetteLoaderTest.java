package com.solrevia.sanisettes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solrevia.sanisettes.models.Sanisette;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SanisetteLoaderTest {

    private static ArrayList parse(String tsv) throws IOException {
        return SanisetteLoader.getInstance(null).parseStream(new ByteArrayInputStream(tsv.getBytes()));
    }

    @Test
    public void skipsTheHeaderAndLeavesMissingOptionalFieldsEmpty() throws IOException {
        ArrayList rows = parse("ID\tADDRESS\tLON\tLAT\tHOURS\n"
                + "S1\t1 rue A\t2.35\t48.85\t24 h\n"
                + "M1\tMetro\t2.34\t48.86\t6 h\t4\tCite\n");
        assertEquals(2, rows.size());
        Sanisette address = (Sanisette) rows.get(0);
        assertEquals("S1", address.getId());
        assertEquals(2.35, address.getLongitude(), 0);
        assertEquals(48.85, address.getLatitude(), 0);
        assertNull(address.getLine());
        Sanisette station = (Sanisette) rows.get(1);
        assertEquals("4", station.getLine());
        assertEquals("Cite", station.getStation());
        assertNull(station.getDescription());
    }

    @Test(expected = NumberFormatException.class)
    public void aNonNumericCoordinateAbortsTheParse() throws IOException {
        parse("header\nS1\t1 rue A\t2.35\t48.85\t24 h\nS2\t2 rue B\teast\t48.85\t24 h\n");
    }
}
