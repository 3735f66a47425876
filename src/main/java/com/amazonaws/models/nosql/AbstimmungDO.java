/*
 * Maps one item of a DynamoDB table to a Java bean for the DynamoDB mapper: a string hash key plus
 * twenty-nine int attributes, value1 through value29. The mapper finds each attribute through the
 * annotation on its getter and fills the object through the setter of the same property, so every
 * getter and setter pair must keep matching names. Beyond these accessors the class has only a
 * multi-line toString that prints the counts.
 */
package com.amazonaws.models.nosql;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable;

/**
 * Names the table the mapper uses for this type; a table renamed in the service needs this value
 * changed too.
 */
@DynamoDBTable(tableName = "friseurapp-mobilehub-1299122593-Abstimmung")


public class AbstimmungDO {
    /**
     * Key of the item, null until setUserId runs; unlike the counts it is an object and can be
     * absent.
     */
    private String _userId;
    /**
     * Each count is a primitive int, so a new object holds 0 in every one, and an item with a
     * missing attribute keeps 0 for it rather than null.
     */
    private int _value1;
    private int _value2;
    private int _value3;
    private int _value4;
    private int _value5;
    private int _value6;
    private int _value7;
    private int _value8;
    private int _value9;
    private int _value10;
    private int _value11;
    private int _value12;
    private int _value13;
    private int _value14;
    private int _value15;
    private int _value16;
    private int _value17;
    private int _value18;
    private int _value19;
    private int _value20;
    private int _value21;
    private int _value22;
    private int _value23;
    private int _value24;
    private int _value25;
    private int _value26;
    private int _value27;
    private int _value28;
    /**
     * Last count field; toString prints the fields in declaration order, value1 through value29.
     */
    private int _value29;

    /**
     * Marks userId as the table's partition key, so saving an object with a userId already stored
     * writes to that item rather than adding a second one.
     */
    @DynamoDBHashKey(attributeName = "userId")
    @DynamoDBAttribute(attributeName = "userId")
    public String getUserId() {
        // Returns the key as stored; VotingProvider.getVotes parses it with Integer.parseInt, so
        // keys meant for that ranking must be whole numbers.
        return _userId;
    }

    /**
     * Accepts any string, null included; nothing here checks that it is numeric.
     */
    public void setUserId(final String _userId) {
        this._userId = _userId;
    }
    /**
     * The same pattern repeats for value2 to value29: the attribute name equals the property name,
     * and the setter carries no annotation.
     */
    @DynamoDBAttribute(attributeName = "value1")
    public int getValue1() {
        return _value1;
    }

    /**
     * Setters take any int, negative values included; nothing bounds or checks the counts.
     */
    public void setValue1(final int _value1) {
        this._value1 = _value1;
    }
    @DynamoDBAttribute(attributeName = "value2")
    public int getValue2() {
        return _value2;
    }

    public void setValue2(final int _value2) {
        this._value2 = _value2;
    }
    @DynamoDBAttribute(attributeName = "value3")
    public int getValue3() {
        return _value3;
    }

    public void setValue3(final int _value3) {
        this._value3 = _value3;
    }
    @DynamoDBAttribute(attributeName = "value4")
    public int getValue4() {
        return _value4;
    }

    public void setValue4(final int _value4) {
        this._value4 = _value4;
    }
    @DynamoDBAttribute(attributeName = "value5")
    public int getValue5() {
        return _value5;
    }

    public void setValue5(final int _value5) {
        this._value5 = _value5;
    }
    @DynamoDBAttribute(attributeName = "value6")
    public int getValue6() {
        return _value6;
    }

    public void setValue6(final int _value6) {
        this._value6 = _value6;
    }
    @DynamoDBAttribute(attributeName = "value7")
    public int getValue7() {
        return _value7;
    }

    public void setValue7(final int _value7) {
        this._value7 = _value7;
    }
    @DynamoDBAttribute(attributeName = "value8")
    public int getValue8() {
        return _value8;
    }

    public void setValue8(final int _value8) {
        this._value8 = _value8;
    }
    @DynamoDBAttribute(attributeName = "value9")
    public int getValue9() {
        return _value9;
    }

    public void setValue9(final int _value9) {
        this._value9 = _value9;
    }
    @DynamoDBAttribute(attributeName = "value10")
    public int getValue10() {
        return _value10;
    }

    public void setValue10(final int _value10) {
        this._value10 = _value10;
    }
    @DynamoDBAttribute(attributeName = "value11")
    public int getValue11() {
        return _value11;
    }

    public void setValue11(final int _value11) {
        this._value11 = _value11;
    }
    @DynamoDBAttribute(attributeName = "value12")
    public int getValue12() {
        return _value12;
    }

    public void setValue12(final int _value12) {
        this._value12 = _value12;
    }
    @DynamoDBAttribute(attributeName = "value13")
    public int getValue13() {
        return _value13;
    }

    public void setValue13(final int _value13) {
        this._value13 = _value13;
    }
    @DynamoDBAttribute(attributeName = "value14")
    public int getValue14() {
        return _value14;
    }

    public void setValue14(final int _value14) {
        this._value14 = _value14;
    }
    @DynamoDBAttribute(attributeName = "value15")
    public int getValue15() {
        return _value15;
    }

    public void setValue15(final int _value15) {
        this._value15 = _value15;
    }
    @DynamoDBAttribute(attributeName = "value16")
    public int getValue16() {
        return _value16;
    }

    public void setValue16(final int _value16) {
        this._value16 = _value16;
    }
    @DynamoDBAttribute(attributeName = "value17")
    public int getValue17() {
        return _value17;
    }

    public void setValue17(final int _value17) {
        this._value17 = _value17;
    }
    @DynamoDBAttribute(attributeName = "value18")
    public int getValue18() {
        return _value18;
    }

    public void setValue18(final int _value18) {
        this._value18 = _value18;
    }
    @DynamoDBAttribute(attributeName = "value19")
    public int getValue19() {
        return _value19;
    }

    public void setValue19(final int _value19) {
        this._value19 = _value19;
    }
    @DynamoDBAttribute(attributeName = "value20")
    public int getValue20() {
        return _value20;
    }

    public void setValue20(final int _value20) {
        this._value20 = _value20;
    }
    @DynamoDBAttribute(attributeName = "value21")
    public int getValue21() {
        return _value21;
    }

    public void setValue21(final int _value21) {
        this._value21 = _value21;
    }
    @DynamoDBAttribute(attributeName = "value22")
    public int getValue22() {
        return _value22;
    }

    public void setValue22(final int _value22) {
        this._value22 = _value22;
    }
    @DynamoDBAttribute(attributeName = "value23")
    public int getValue23() {
        return _value23;
    }

    public void setValue23(final int _value23) {
        this._value23 = _value23;
    }
    @DynamoDBAttribute(attributeName = "value24")
    public int getValue24() {
        return _value24;
    }

    public void setValue24(final int _value24) {
        this._value24 = _value24;
    }
    @DynamoDBAttribute(attributeName = "value25")
    public int getValue25() {
        return _value25;
    }

    public void setValue25(final int _value25) {
        this._value25 = _value25;
    }
    @DynamoDBAttribute(attributeName = "value26")
    public int getValue26() {
        return _value26;
    }

    public void setValue26(final int _value26) {
        this._value26 = _value26;
    }
    @DynamoDBAttribute(attributeName = "value27")
    public int getValue27() {
        return _value27;
    }

    public void setValue27(final int _value27) {
        this._value27 = _value27;
    }
    @DynamoDBAttribute(attributeName = "value28")
    public int getValue28() {
        return _value28;
    }

    public void setValue28(final int _value28) {
        this._value28 = _value28;
    }
    /**
     * The annotation's name must match the stored attribute exactly; a different spelling maps
     * this getter to another attribute, which would read as 0.
     */
    @DynamoDBAttribute(attributeName = "value29")
    public int getValue29() {
        return _value29;
    }

    /**
     * Adding a thirtieth count needs a field, an annotated getter, a setter and a line in
     * toString, all with matching names.
     */
    public void setValue29(final int _value29) {
        this._value29 = _value29;
    }

    /**
     * VotingProvider.persistVoting logs this text before each save.
     */
    @Override
    public String toString() {
        // Begins with Object's default text (class name, @ and hex hash code), not the userId, so
        // two items with equal fields still differ on the first line. Then comes one labelled line
        // per count, each ended by a newline, and a closing word with no newline. A fresh object
        // prints 0 on all twenty-nine count lines.
        return "Muse " + super.toString() + "\n"
                + "Value1 " + _value1 + "\n"
                + "Value2 " + _value2 + "\n"
                + "Value3 " + _value3 + "\n"
                + "Value4 " + _value4 + "\n"
                + "Value5 " + _value5 + "\n"
                + "Value6 " + _value6 + "\n"
                + "Value7 " + _value7 + "\n"
                + "Value8 " + _value8 + "\n"
                + "Value9 " + _value9 + "\n"
                + "Value10 " + _value10 + "\n"
                + "Value11 " + _value11 + "\n"
                + "Value12 " + _value12 + "\n"
                + "Value13 " + _value13 + "\n"
                + "Value14 " + _value14 + "\n"
                + "Value15 " + _value15 + "\n"
                + "Value16 " + _value16 + "\n"
                + "Value17 " + _value17 + "\n"
                + "Value18 " + _value18 + "\n"
                + "Value19 " + _value19 + "\n"
                + "Value20 " + _value20 + "\n"
                + "Value21 " + _value21 + "\n"
                + "Value22 " + _value22 + "\n"
                + "Value23 " + _value23 + "\n"
                + "Value24 " + _value24 + "\n"
                + "Value25 " + _value25 + "\n"
                + "Value26 " + _value26 + "\n"
                + "Value27 " + _value27 + "\n"
                + "Value28 " + _value28 + "\n"
                + "Value29 " + _value29 + "\n"
                + "Aus";
    }
}
