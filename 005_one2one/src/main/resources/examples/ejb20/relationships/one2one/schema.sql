CREATE TABLE Accounts (
  acct_id   VARCHAR(50) NOT NULL PRIMARY KEY,
  bal       DOUBLE PRECISION NOT NULL,
  type      VARCHAR(50),
  cust_name VARCHAR(50)
);
CREATE TABLE Customers (
  cust_name VARCHAR(50) NOT NULL PRIMARY KEY,
  acct_id   VARCHAR(50)
);
