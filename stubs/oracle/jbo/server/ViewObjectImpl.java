/* Stand-in for ADF Business Components (oracle.jbo): a small working replacement, not the real runtime. */
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.VariableValueManager;

/**
 * A view object instance, built from its definition (a ViewObject element): it runs the SQLQuery,
 * each bind :Name sent as a JDBC parameter, and keeps all fetched rows; the current row is the first.
 */
public class ViewObjectImpl {
    private static final Pattern BIND = Pattern.compile(":(\\w+)");

    private final VariableValueManager variables = new VariableValueManager();
    private final Map<String, Class<?>> variableTypes = new HashMap<>();
    private final List<AttributeDefImpl> attributes = new ArrayList<>();
    private String query;
    private Class<?> rowClass;
    private DBTransaction transaction;
    private List<ViewRowImpl> rows;

    static ViewObjectImpl create(Element def, DBTransaction transaction) throws Exception {
        String componentClass = def.getAttribute("ComponentClass");
        String rowClass = def.getAttribute("RowClass");
        ViewObjectImpl viewObject = (ViewObjectImpl) (componentClass.isEmpty() ? ViewObjectImpl.class
            : Class.forName(componentClass)).getConstructor().newInstance();
        viewObject.rowClass = rowClass.isEmpty() ? ViewRowImpl.class : Class.forName(rowClass);
        viewObject.transaction = transaction;
        viewObject.query = def.getElementsByTagName("SQLQuery").item(0).getTextContent();
        NodeList variables = def.getElementsByTagName("Variable");
        for (int i = 0; i < variables.getLength(); i++) {
            Element variable = (Element) variables.item(i);
            viewObject.variableTypes.put(variable.getAttribute("Name"), Class.forName(variable.getAttribute("Type")));
        }
        NodeList attributes = def.getElementsByTagName("ViewAttribute");
        for (int i = 0; i < attributes.getLength(); i++) {
            Element attribute = (Element) attributes.item(i);
            viewObject.attributes.add(new AttributeDefImpl(attribute.getAttribute("Name"),
                Class.forName(attribute.getAttribute("Type")), attribute.getAttribute("AliasName")));
        }
        return viewObject;
    }

    /** The value as an instance of type, built from its text where it is of another class. */
    private static Object convert(Object value, Class<?> type) throws ReflectiveOperationException {
        return value == null || type.isInstance(value) ? value
            : type.getConstructor(String.class).newInstance(value.toString());
    }

    public void executeQuery() {
        try {
            List<Object> params = new ArrayList<>();
            Matcher bind = BIND.matcher(query);
            StringBuilder sql = new StringBuilder();
            while (bind.find()) {
                params.add(convert(variables.getVariableValue(bind.group(1)), variableTypes.get(bind.group(1))));
                bind.appendReplacement(sql, "?");
            }
            bind.appendTail(sql);
            try (PreparedStatement st = transaction.connection.prepareStatement(sql.toString())) {
                for (int i = 0; i < params.size(); i++) {
                    st.setObject(i + 1, params.get(i));
                }
                ResultSet rs = st.executeQuery();
                List<ViewRowImpl> fetched = new ArrayList<>();
                while (rs.next()) {
                    ViewRowImpl row = (ViewRowImpl) rowClass.getConstructor().newInstance();
                    row.attributes = attributes;
                    row.values = new Object[attributes.size()];
                    for (int i = 0; i < row.values.length; i++) {
                        AttributeDefImpl attribute = attributes.get(i);
                        if (!attribute.alias.isEmpty()) {
                            row.values[i] = convert(rs.getObject(attribute.alias), attribute.type);
                        }
                    }
                    fetched.add(row);
                }
                rows = fetched;
            }
        } catch (Exception e) {
            throw new JboException(e.getMessage());
        }
    }

    /** The fetched rows; a view object that was never executed runs its query first. */
    private List<ViewRowImpl> rows() {
        if (rows == null) {
            executeQuery();
        }
        return rows;
    }

    /**
     * Here the current row is always the first fetched row; in ADF the current row moves with
     * navigation such as next() or setCurrentRow, which this stub lacks.
     */
    public Row getCurrentRow() {
        return rows().isEmpty() ? null : rows.get(0);
    }

    public int getRowCount() {
        return rows().size();
    }

    public Row[] getFilteredRows(String attrName, Object value) {
        return rows().stream().filter(row -> Objects.equals(row.getAttribute(attrName), value)).toArray(Row[]::new);
    }

    /** Walks the fetched rows without moving the current row. */
    public RowSetIterator createRowSetIterator(String name) {
        Iterator<ViewRowImpl> iterator = rows().iterator();
        return new RowSetIterator() {
            public boolean hasNext() {
                return iterator.hasNext();
            }

            public Row next() {
                return iterator.next();
            }

            // Gives every fetched row here, while ADF gives only the rows in the iterator's
            // current range.
            public Row[] getAllRowsInRange() {
                return rows.toArray(new Row[0]);
            }

            // Empty in this stub; in ADF closing the iterator removes it from its row set.
            public void closeRowSetIterator() {
            }
        };
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        variables.setVariableValue(name, value);
    }

    public Object getNamedWhereClauseParam(String name) {
        return variables.getVariableValue(name);
    }

    public VariableValueManager ensureVariableManager() {
        return variables;
    }
}
