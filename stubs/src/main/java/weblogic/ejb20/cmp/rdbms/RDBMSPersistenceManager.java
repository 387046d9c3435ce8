// Stand-in for the EJB server: hands a CMP bean's SQL the deployment's JDBC connection.
package weblogic.ejb20.cmp.rdbms;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import weblogic.ejb20.persistence.spi.PersistenceManager;

public class RDBMSPersistenceManager implements PersistenceManager {
  private final Connection con;
  private final String[] columns;

  /** columnsByFieldIndex: the bean's CMP fields' columns, in its field order. */
  public RDBMSPersistenceManager(Connection con, String... columnsByFieldIndex) {
    this.con = con;
    this.columns = columnsByFieldIndex;
  }

  public Connection getConnection() throws SQLException {
    return con;
  }

  /** Closes the result set and statement; the connection stays open. */
  public void releaseResources(Connection con, Statement stmt, ResultSet rs) {
    try {
      if (rs != null) rs.close();
      if (stmt != null) stmt.close();
    } catch (SQLException e) {
      // already closed or unusable: nothing left to release
    }
  }

  public void releaseConnection(Connection con) {
  }

  public boolean setParamNull(PreparedStatement ps, int index, Object value, String fieldName) throws SQLException {
    if (value != null) {
      return false;
    }
    ps.setNull(index, Types.VARCHAR);
    return true;
  }

  public String getStoreColumnString(int fieldIndex) {
    return columns[fieldIndex] + " = ?";
  }

  public ClassLoader getClassLoader() {
    return getClass().getClassLoader();
  }
}
