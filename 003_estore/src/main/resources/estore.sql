-- The store's tables and the catalogue and stock a user can browse and buy.
CREATE TABLE category (catid VARCHAR(10) PRIMARY KEY, name VARCHAR(80) NOT NULL, descn VARCHAR(255));
CREATE TABLE product (productid VARCHAR(10) PRIMARY KEY, catid VARCHAR(10) NOT NULL,
  name VARCHAR(80) NOT NULL, descn VARCHAR(255));
CREATE TABLE item (itemid VARCHAR(10) PRIMARY KEY, productid VARCHAR(10) NOT NULL,
  attr VARCHAR(80), listprice DECIMAL(10, 2) NOT NULL);
CREATE TABLE inventory (itemid VARCHAR(10) PRIMARY KEY, qty INT NOT NULL);
CREATE TABLE account (userid VARCHAR(20) PRIMARY KEY, passwd VARCHAR(80) NOT NULL, givenname VARCHAR(80),
  familyname VARCHAR(80), phone VARCHAR(40), email VARCHAR(80), street VARCHAR(80), city VARCHAR(80),
  state VARCHAR(80), zip VARCHAR(20), country VARCHAR(80));
CREATE SEQUENCE order_seq START WITH 1000;
CREATE TABLE orders (orderid INT PRIMARY KEY, userid VARCHAR(20) NOT NULL, status CHAR(1) NOT NULL,
  ship_street VARCHAR(80), ship_city VARCHAR(80), ship_state VARCHAR(80), ship_zip VARCHAR(20), ship_country VARCHAR(80),
  bill_street VARCHAR(80), bill_city VARCHAR(80), bill_state VARCHAR(80), bill_zip VARCHAR(20), bill_country VARCHAR(80),
  ship_first VARCHAR(80), ship_last VARCHAR(80), bill_first VARCHAR(80), bill_last VARCHAR(80),
  card_number VARCHAR(40), card_type VARCHAR(40), card_expiry VARCHAR(10), carrier VARCHAR(40), total DECIMAL(10, 2));
CREATE TABLE lineitem (orderid INT, linenum INT, itemid VARCHAR(10) NOT NULL,
  qty INT NOT NULL, unitprice DECIMAL(10, 2) NOT NULL, PRIMARY KEY (orderid, linenum));

INSERT INTO category VALUES
  ('BOOKS', 'Books', 'Guides and cookbooks'),
  ('GARDEN', 'Garden', 'Tools for the garden'),
  ('TEA', 'Tea', 'Loose-leaf tea');
INSERT INTO product VALUES
  ('B-01', 'BOOKS', 'Field guide to birds', 'Pocket guide to common birds'),
  ('B-02', 'BOOKS', 'Bread baking', 'Recipes for sourdough and rye bread'),
  ('B-03', 'BOOKS', 'Star atlas', 'Charts of the night sky'),
  ('G-01', 'GARDEN', 'Spade', 'Steel spade with an ash handle'),
  ('G-02', 'GARDEN', 'Watering can', 'Ten-litre can with a brass rose'),
  ('T-01', 'TEA', 'Green tea', 'Steamed green tea'),
  ('T-02', 'TEA', 'Breakfast tea', 'Strong black tea, good with milk');
INSERT INTO item VALUES
  ('I-100', 'B-01', 'Paperback', 12.50),
  ('I-101', 'B-01', 'Hardcover', 24.00),
  ('I-102', 'B-02', 'Paperback', 18.00),
  ('I-103', 'B-03', 'Hardcover', 30.00),
  ('I-200', 'G-01', 'Small', 21.00),
  ('I-201', 'G-01', 'Large', 27.50),
  ('I-202', 'G-02', 'Green', 15.00),
  ('I-300', 'T-01', '100 g', 6.50),
  ('I-301', 'T-01', '250 g', 14.00),
  ('I-302', 'T-02', '250 g', 9.75);
INSERT INTO inventory VALUES
  ('I-100', 20), ('I-101', 5), ('I-102', 8), ('I-103', 1), ('I-200', 4),
  ('I-201', 6), ('I-202', 10), ('I-300', 40), ('I-301', 25), ('I-302', 30);
