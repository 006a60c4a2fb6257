package androidx.room.util;

/** Stands in for a Room table-info part under its shrunk name c (not in the served room jar); only its type is used. */
public class c_2 {
}
